/*
 * Binds WithdrawalSuccessActivity's eight annotated view fields to views under the given root.
 * Each id goes through findRequiredView, so a missing view fails when the binding is built rather
 * than later on use. No click listeners are attached here; the back button gets its listener in
 * the activity's initView. unbind nulls the target reference and every field, and a second call
 * throws.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
  public WithdrawalSuccessActivity target;

  @UiThread
  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_advanceMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_advanceMoney, "field 'tv_advanceMoney'"), R.id.tv_advanceMoney, "field 'tv_advanceMoney'", TextView.class);
    target.tv_serviceCharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_serviceCharge, "field 'tv_serviceCharge'"), R.id.tv_serviceCharge, "field 'tv_serviceCharge'", TextView.class);
    target.tv_advanceTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_advanceTime, "field 'tv_advanceTime'"), R.id.tv_advanceTime, "field 'tv_advanceTime'", TextView.class);
    target.tv_advanceType = Utils.castView(Utils.findRequiredView(source, R.id.tv_advanceType, "field 'tv_advanceType'"), R.id.tv_advanceType, "field 'tv_advanceType'", TextView.class);
    target.tv_advanceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_advanceName, "field 'tv_advanceName'"), R.id.tv_advanceName, "field 'tv_advanceName'", TextView.class);
    target.tv_advanceAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_advanceAccount, "field 'tv_advanceAccount'"), R.id.tv_advanceAccount, "field 'tv_advanceAccount'", TextView.class);
    target.tv_back_to_menu = Utils.castView(Utils.findRequiredView(source, R.id.tv_back_menu, "field 'tv_back_to_menu'"), R.id.tv_back_menu, "field 'tv_back_to_menu'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    WithdrawalSuccessActivity target = this.target;
    // Target is cleared right after this check, so unbinding twice throws IllegalStateException
    // instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_advanceMoney = null;
    target.tv_serviceCharge = null;
    target.tv_advanceTime = null;
    target.tv_advanceType = null;
    target.tv_advanceName = null;
    target.tv_advanceAccount = null;
    target.tv_back_to_menu = null;
  }
}
