/*
 * Connects GiftListActivity's five view fields to an inflated layout and clears them on unbind.
 * The constructor looks each id up with findRequiredView, which fails when the id is absent, and
 * with castView, which fails on a wrong view type. unbind nulls the same fields and throws on a
 * second call.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class GiftListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which reads it to detect a repeated call.
   */
  public GiftListActivity target;

  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
    this.target = target;

    target.recPresenter = Utils.castView(Utils.findRequiredView(source, R.id.gamedetails_presenter_rec, "field 'recPresenter'"), R.id.gamedetails_presenter_rec, "field 'recPresenter'", RecyclerView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.rl_nodata, "field 'layoutError'"), R.id.rl_nodata, "field 'layoutError'", RelativeLayout.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // smart_gift must be a RefreshViewLayout, since GiftListActivity calls its finishRefresh() and finishLoadMore()
    // directly.
    target.smartGift = Utils.castView(Utils.findRequiredView(source, R.id.smart_gift, "field 'smartGift'"), R.id.smart_gift, "field 'smartGift'", RefreshViewLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * After this runs, smartGift is null, and GiftListActivity's network callbacks test it with
   * OtherUtils.isEmpty before touching it.
   */
  @Override
  @CallSuper
  public final void unbind() {
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recPresenter = null;
    target.layoutError = null;
    target.tvNodata = null;
    target.smartGift = null;
    target.mToolbar = null;
  }
}
