/*
 * Assigns ShopFragment's tab layout and view pager fields from the inflated view, found by id and
 * cast to their types. unbind sets both fields back to null and clears the target reference.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

public class ShopFragment_ViewBinding implements Unbinder {
  public ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.tablayoutTransaction = Utils.castView(Utils.findRequiredView(source, R.id.tablayout_transaction, "field 'tablayoutTransaction'"), R.id.tablayout_transaction, "field 'tablayoutTransaction'", SlidingTabLayout.class);
    target.vpTransaction = Utils.castView(Utils.findRequiredView(source, R.id.vp_transaction, "field 'vpTransaction'"), R.id.vp_transaction, "field 'vpTransaction'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutTransaction = null;
    target.vpTransaction = null;
  }
}
