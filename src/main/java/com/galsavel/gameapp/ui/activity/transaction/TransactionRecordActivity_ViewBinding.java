/*
 * Connects the transaction record screen to its layout. The constructor finds five views by id in
 * source and assigns them to the activity's public fields, and unbind sets them back to null.
 * unbind may run only once after construction, because the target reference doubles as the bound
 * or unbound flag.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  public com.galsavel.gameapp.ui.activity.transaction.TransactionRecordActivity target;

  @UiThread
  public TransactionRecordActivity_ViewBinding(com.galsavel.gameapp.ui.activity.transaction.TransactionRecordActivity target, View source) {
    this.target = target;

    // The status bar placeholder is kept as a plain View, so no cast is needed. The other four
    // lookups also check the widget class and throw if it does not match or if the id is missing.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.shopSlidingtablayout = Utils.castView(Utils.findRequiredView(source, R.id.shop_slidingtablayout, "field 'shopSlidingtablayout'"), R.id.shop_slidingtablayout, "field 'shopSlidingtablayout'", SlidingTabLayout.class);
    target.shopViewpager = Utils.castView(Utils.findRequiredView(source, R.id.shop_viewpager, "field 'shopViewpager'"), R.id.shop_viewpager, "field 'shopViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    com.galsavel.gameapp.ui.activity.transaction.TransactionRecordActivity target = this.target;
    // A null target means unbind already ran. Nulling this.target on the next line, before
    // touching the fields, makes any later call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the five fields assigned in the constructor, so the activity no longer
    // references views after it is unbound.
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.shopSlidingtablayout = null;
    target.shopViewpager = null;
  }
}
