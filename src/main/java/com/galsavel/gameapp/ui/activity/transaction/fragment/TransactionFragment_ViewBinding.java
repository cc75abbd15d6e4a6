/*
 * Looks up TransactionFragment's sliding tab strip, view pager and llNotfiy container by id, casts
 * each to its field type and stores it on the fragment; unbind nulls the same three fields. The
 * constructor runs inside ButterKnife.bind in onCreateView, before the fragment sets up the pager.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionFragment_ViewBinding implements Unbinder {
  public TransactionFragment target;

  @UiThread
  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here with the quoted field name in the
    // message, so all three views must exist in the layout.
    target.shopSlidingtablayout = Utils.castView(Utils.findRequiredView(source, R.id.shop_slidingtablayout, "field 'shopSlidingtablayout'"), R.id.shop_slidingtablayout, "field 'shopSlidingtablayout'", SlidingTabLayout.class);
    target.shopViewpager = Utils.castView(Utils.findRequiredView(source, R.id.shop_viewpager, "field 'shopViewpager'"), R.id.shop_viewpager, "field 'shopViewpager'", ViewPager.class);
    target.llNotfiy = Utils.castView(Utils.findRequiredView(source, R.id.ll_notfiy, "field 'llNotfiy'"), R.id.ll_notfiy, "field 'llNotfiy'", LinearLayout.class);
  }

  @Override
  @CallSuper public final void unbind() {
    TransactionFragment target = this.target;
    // target is cleared first, so a second unbind throws before reaching the field writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSlidingtablayout = null;
    target.shopViewpager = null;
    target.llNotfiy = null;
  }
}
