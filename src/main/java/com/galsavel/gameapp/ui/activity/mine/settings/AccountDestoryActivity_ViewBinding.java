/*
 * Binds AccountDestoryActivity's title bar, account, phone, identity and cancel-button views by
 * id, and clears them on unbind. A missing id or a view of the wrong class fails at bind time with
 * the quoted field name.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AccountDestoryActivity_ViewBinding implements Unbinder {
  public AccountDestoryActivity target;

  @UiThread
  public AccountDestoryActivity_ViewBinding(AccountDestoryActivity target, View source) {
    this.target = target;

    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.yc_account = Utils.castView(Utils.findRequiredView(source, R.id.yc_account, "field 'yc_account'"), R.id.yc_account, "field 'yc_account'", TextView.class);
    target.yc_phone = Utils.castView(Utils.findRequiredView(source, R.id.yc_phone, "field 'yc_phone'"), R.id.yc_phone, "field 'yc_phone'", TextView.class);
    target.yc_identify = Utils.castView(Utils.findRequiredView(source, R.id.yc_identify, "field 'yc_identify'"), R.id.yc_identify, "field 'yc_identify'", TextView.class);
    // The layout id yc_account_cancellation fills the yc_cancellation field.
    target.yc_cancellation = Utils.castView(Utils.findRequiredView(source, R.id.yc_account_cancellation, "field 'yc_cancellation'"), R.id.yc_account_cancellation, "field 'yc_cancellation'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AccountDestoryActivity target = this.target;
    // target is nulled first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity release its views once it is unbound.
    target.tvTableTitle = null;
    target.statusBar = null;
    target.ivBack = null;
    target.yc_account = null;
    target.yc_phone = null;
    target.yc_identify = null;
    target.yc_cancellation = null;
  }
}
