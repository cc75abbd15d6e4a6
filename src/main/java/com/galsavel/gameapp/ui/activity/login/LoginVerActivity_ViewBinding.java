/*
 * Binder for LoginVerActivity. The constructor looks up fourteen view ids under the source view as
 * required views and casts every one except the status bar to its field type. A missing id or a
 * different widget type fails at bind time, with the quoted field name in the message. unbind
 * reverses this by nulling the same fields, and it may run only once.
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

public class LoginVerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public LoginVerActivity target;

  /**
   * Must run on the UI thread. Fields are filled one by one, so a failed lookup throws and leaves
   * the later fields unset.
   */
  @UiThread
  public LoginVerActivity_ViewBinding(LoginVerActivity target, View source) {
    this.target = target;

    // statusBar is declared as a plain View, so it needs no cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etInputPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'"), R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputVerCode = Utils.castView(Utils.findRequiredView(source, R.id.et_input_ver_code, "field 'etInputVerCode'"), R.id.et_input_ver_code, "field 'etInputVerCode'", EditText.class);
    target.tvGetCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvPasswordLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin'"), R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.tvVerLine = Utils.castView(Utils.findRequiredView(source, R.id.tv_ver_line, "field 'tvVerLine'"), R.id.tv_ver_line, "field 'tvVerLine'", TextView.class);
    target.tvAccountRegister = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_register, "field 'tvAccountRegister'"), R.id.tv_account_register, "field 'tvAccountRegister'", TextView.class);
    target.tvAgreement_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_agreement_1, "field 'tvAgreement_1'"), R.id.tv_agreement_1, "field 'tvAgreement_1'", TextView.class);
    target.tvAgreement_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_agreement_2, "field 'tvAgreement_2'"), R.id.tv_agreement_2, "field 'tvAgreement_2'", TextView.class);
    target.tvLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.iVagreement = Utils.castView(Utils.findRequiredView(source, R.id.iv_agreement, "field 'iVagreement'"), R.id.iv_agreement, "field 'iVagreement'", ImageView.class);
    target.tvTipsPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips_phone, "field 'tvTipsPhone'"), R.id.tv_tips_phone, "field 'tvTipsPhone'", TextView.class);
    target.tvTipsCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips_code, "field 'tvTipsCode'"), R.id.tv_tips_code, "field 'tvTipsCode'", TextView.class);
  }

  /**
   * The first call takes the target, clears the stored reference and nulls all fourteen fields. A
   * second call finds null and throws IllegalStateException, so double unbinding is reported
   * instead of ignored.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the stored reference can be cleared before the fields are.
    LoginVerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.etInputPhone = null;
    target.etInputVerCode = null;
    target.tvGetCode = null;
    target.tvPasswordLogin = null;
    target.tvVerLine = null;
    target.tvAccountRegister = null;
    target.tvAgreement_1 = null;
    target.tvAgreement_2 = null;
    target.tvLogin = null;
    target.iVagreement = null;
    target.tvTipsPhone = null;
    target.tvTipsCode = null;
  }
}
