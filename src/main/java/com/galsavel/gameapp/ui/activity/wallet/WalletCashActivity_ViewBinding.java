/*
 * Wires WalletCashActivity's eleven view fields to views in a given root, using ButterKnife's
 * Utils helpers. The constructor looks up each id under the source view, casts it to the field's
 * type and stores it on the activity. unbind sets those same fields back to null and clears its
 * own target. The description strings name each field for the library's error message when an id
 * is missing or has the wrong type.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WalletCashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its already-cleared marker.
   */
  public WalletCashActivity target;

  @UiThread
  public WalletCashActivity_ViewBinding(WalletCashActivity target, View source) {
    this.target = target;

    // statusBar is declared as a plain View, so it needs no castView step.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.tvPlay = Utils.castView(Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay'"), R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvGosetBind = Utils.castView(Utils.findRequiredView(source, R.id.tv_gosetBind, "field 'tvGosetBind'"), R.id.tv_gosetBind, "field 'tvGosetBind'", TextView.class);
    target.edMoney = Utils.castView(Utils.findRequiredView(source, R.id.ed_money, "field 'edMoney'"), R.id.ed_money, "field 'edMoney'", EditText.class);
    target.etPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'", EditText.class);
    target.my = Utils.castView(Utils.findRequiredView(source, R.id.my, "field 'my'"), R.id.my, "field 'my'", LinearLayout.class);
    target.tvAllWithdrawal = Utils.castView(Utils.findRequiredView(source, R.id.tv_allWithdrawal, "field 'tvAllWithdrawal'"), R.id.tv_allWithdrawal, "field 'tvAllWithdrawal'", TextView.class);
    target.tvBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    WalletCashActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.tvPlay = null;
    target.tvAccount = null;
    target.tvGosetBind = null;
    target.edMoney = null;
    target.etPassword = null;
    target.my = null;
    target.tvAllWithdrawal = null;
    target.tvBalance = null;
  }
}
