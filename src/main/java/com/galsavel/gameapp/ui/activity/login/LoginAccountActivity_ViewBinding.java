/*
 * Binder that fills LoginAccountActivity's view fields from a root view and clears them again. The
 * constructor looks up each id as a required view and casts it to the field's type. A missing id
 * or a different widget type therefore fails at bind time, with the quoted field name in the
 * message. unbind nulls the same fields and may run only once.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  public LoginAccountActivity target;

  /**
   * Must run on the UI thread. Fields are filled one by one, so a failed lookup leaves the later
   * ones unset.
   */
  @UiThread
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target, View source) {
    this.target = target;

    target.etInputPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'"), R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_input_password, "field 'etInputPassword'"), R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    target.ivEyes = Utils.castView(Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes'"), R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    target.tvForgetPassword = Utils.castView(Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'"), R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvPhoneLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin'"), R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    target.tvVerLine = Utils.castView(Utils.findRequiredView(source, R.id.tv_ver_line, "field 'tvVerLine'"), R.id.tv_ver_line, "field 'tvVerLine'", TextView.class);
    target.tvAccountRegister = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_register, "field 'tvAccountRegister'"), R.id.tv_account_register, "field 'tvAccountRegister'", TextView.class);
    // statusBar is declared as a plain View, so it is looked up without a cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * The first call takes the target, clears the stored reference and nulls all ten view fields. A
   * second call finds the target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the stored reference can be cleared before the fields are.
    LoginAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputPhone = null;
    target.etInputPassword = null;
    target.ivEyes = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.tvPhoneLogin = null;
    target.tvVerLine = null;
    target.tvAccountRegister = null;
    target.statusBar = null;
    target.ivBack = null;
  }
}
