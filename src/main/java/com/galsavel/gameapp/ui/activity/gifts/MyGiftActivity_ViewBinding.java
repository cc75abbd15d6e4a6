/*
 * Binds the gift list screen's views into the activity's fields, ButterKnife style: the
 * constructor looks up each view by id in the given root view, casts it to the field's type and
 * stores it on the target, and unbind clears all of them again. The constructor has to run, on the
 * UI thread, before the activity touches any of these fields.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class MyGiftActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; null once unbind has run.
   */
  public MyGiftActivity target;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, and castView fails if the view is not of the field's type, so a layout change
    // surfaces here.
    target.giftViewPager = Utils.castView(Utils.findRequiredView(source, R.id.gift_view_pager, "field 'giftViewPager'"), R.id.gift_view_pager, "field 'giftViewPager'", ViewPager.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.layoutNet = Utils.castView(Utils.findRequiredView(source, R.id.layout_net, "field 'layoutNet'"), R.id.layout_net, "field 'layoutNet'", RelativeLayout.class);
    target.tvAvailable = Utils.castView(Utils.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'"), R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvExpired = Utils.castView(Utils.findRequiredView(source, R.id.tv_expired, "field 'tvExpired'"), R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.ivNull = Utils.castView(Utils.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLlNotfiy = Utils.castView(Utils.findRequiredView(source, R.id.ll_notfiy, "field 'mLlNotfiy'"), R.id.ll_notfiy, "field 'mLlNotfiy'", LinearLayout.class);
    target.mDownloadingCount = Utils.castView(Utils.findRequiredView(source, R.id.downloading_count, "field 'mDownloadingCount'"), R.id.downloading_count, "field 'mDownloadingCount'", TextView.class);
    target.mRightRal = Utils.castView(Utils.findRequiredView(source, R.id.right_ral, "field 'mRightRal'"), R.id.right_ral, "field 'mRightRal'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MyGiftActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views, so the activity must not use them
    // after unbinding.
    target.giftViewPager = null;
    target.layoutError = null;
    target.layoutNet = null;
    target.tvAvailable = null;
    target.tvExpired = null;
    target.ivNull = null;
    target.tvError = null;
    target.mToolbar = null;
    target.mLlNotfiy = null;
    target.mDownloadingCount = null;
    target.mRightRal = null;
  }
}
