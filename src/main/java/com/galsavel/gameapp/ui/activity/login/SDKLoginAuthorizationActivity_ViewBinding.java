/*
 * Connects the nine views of the SDK authorization layout to SDKLoginAuthorizationActivity's
 * fields when ButterKnife.bind runs in its onCreate, and nulls them again on unbind.
 * findRequiredView throws if an id is missing from the layout, and castView checks that the found
 * view has the field's type. So a layout change that drops or retypes one of these views fails at
 * bind time.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class SDKLoginAuthorizationActivity_ViewBinding implements Unbinder {
  public SDKLoginAuthorizationActivity target;

  @UiThread
  public SDKLoginAuthorizationActivity_ViewBinding(SDKLoginAuthorizationActivity target,
      View source) {
    this.target = target;

    // statusBar is a plain View field, so it needs no castView check.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.tvEnterNow = Utils.castView(Utils.findRequiredView(source, R.id.tv_enter_now, "field 'tvEnterNow'"), R.id.tv_enter_now, "field 'tvEnterNow'", TextView.class);
    target.tvSwitchAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_switch_account, "field 'tvSwitchAccount'"), R.id.tv_switch_account, "field 'tvSwitchAccount'", TextView.class);
    target.iconApp = Utils.castView(Utils.findRequiredView(source, R.id.icon_app, "field 'iconApp'"), R.id.icon_app, "field 'iconApp'", ImageView.class);
    target.iconGame = Utils.castView(Utils.findRequiredView(source, R.id.icon_game, "field 'iconGame'"), R.id.icon_game, "field 'iconGame'", ImageView.class);
    target.tvLoginInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_login_info, "field 'tvLoginInfo'"), R.id.tv_login_info, "field 'tvLoginInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SDKLoginAuthorizationActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding every bound field is null, so activity code that runs later must not touch
    // these views.
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.tvEnterNow = null;
    target.tvSwitchAccount = null;
    target.iconApp = null;
    target.iconGame = null;
    target.tvLoginInfo = null;
  }
}
