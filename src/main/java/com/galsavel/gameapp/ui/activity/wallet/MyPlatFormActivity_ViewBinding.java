/*
 * Connects each annotated view field of MyPlatFormActivity to the view with the matching id under
 * the given root, and clears those fields on unbind. It must be built after the layout is
 * inflated, because findRequiredView fails for any id missing from source; the quoted field name
 * goes into that failure's message. unbind may run only once, and a second call throws.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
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

public class MyPlatFormActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  public MyPlatFormActivity target;

  @UiThread
  public MyPlatFormActivity_ViewBinding(MyPlatFormActivity target, View source) {
    this.target = target;

    // castView checks the found view against the field's class, so a layout element of another
    // type fails during binding rather than at first use.
    target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.smartDetailed = Utils.castView(Utils.findRequiredView(source, R.id.smart_detailed, "field 'smartDetailed'"), R.id.smart_detailed, "field 'smartDetailed'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.WalletDetails = Utils.castView(Utils.findRequiredView(source, R.id.WalletDetails, "field 'WalletDetails'"), R.id.WalletDetails, "field 'WalletDetails'", RecyclerView.class);
    target.tvRecharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'"), R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvLookall = Utils.castView(Utils.findRequiredView(source, R.id.tv_lookall, "field 'tvLookall'"), R.id.tv_lookall, "field 'tvLookall'", TextView.class);
    target.free_coin_tv = Utils.castView(Utils.findRequiredView(source, R.id.free_coin_tv, "field 'free_coin_tv'"), R.id.free_coin_tv, "field 'free_coin_tv'", TextView.class);
    target.welfare_detailed = Utils.castView(Utils.findRequiredView(source, R.id.welfare_detailed, "field 'welfare_detailed'"), R.id.welfare_detailed, "field 'welfare_detailed'", TextView.class);
    target.iv_activity = Utils.castView(Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity'"), R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    target.llWallet = Utils.castView(Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'"), R.id.ll_wallet, "field 'llWallet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlatFormActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so later code that touches
    // them, such as the load-more branch, has to check for null.
    target.tvMoney = null;
    target.smartDetailed = null;
    target.layoutError = null;
    target.mToolbar = null;
    target.WalletDetails = null;
    target.tvRecharge = null;
    target.tvLookall = null;
    target.free_coin_tv = null;
    target.welfare_detailed = null;
    target.iv_activity = null;
    target.llWallet = null;
  }
}
