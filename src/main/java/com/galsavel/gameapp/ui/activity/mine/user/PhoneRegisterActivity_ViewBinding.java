/*
 * Binds twelve views of PhoneRegisterActivity by layout id and releases them on unbind. The
 * constructor must run after the layout is inflated, and unbind may run only once, because a
 * second call finds target already null and throws. Field names and ids must stay in step with the
 * @BindView annotations on the activity.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind relies on it to reject a repeated call.
   */
  public PhoneRegisterActivity target;

  /**
   * ButterKnife's findRequiredView and castView throw IllegalStateException naming the field if an
   * id is absent or the view is of another class, so mismatches fail at bind time rather than
   * later.
   */
  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target, View source) {
    this.target = target;

    // Order follows the activity's field declarations; unbind nulls the same fields in the same
    // order.
    target.titleBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'titleBar'"), R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
    target.edtUser = Utils.castView(Utils.findRequiredView(source, R.id.phone_register_user_edt, "field 'edtUser'"), R.id.phone_register_user_edt, "field 'edtUser'", EditText.class);
    target.edtPwd = Utils.castView(Utils.findRequiredView(source, R.id.phone_register_pwd_edt, "field 'edtPwd'"), R.id.phone_register_pwd_edt, "field 'edtPwd'", EditText.class);
    target.edtRepwd = Utils.castView(Utils.findRequiredView(source, R.id.phone_register_repwd_edt, "field 'edtRepwd'"), R.id.phone_register_repwd_edt, "field 'edtRepwd'", EditText.class);
    target.edtCode = Utils.castView(Utils.findRequiredView(source, R.id.phone_register_code_edt, "field 'edtCode'"), R.id.phone_register_code_edt, "field 'edtCode'", EditText.class);
    target.tvGetCode = Utils.castView(Utils.findRequiredView(source, R.id.phone_register_getcode_tv, "field 'tvGetCode'"), R.id.phone_register_getcode_tv, "field 'tvGetCode'", TextView.class);
    target.phoneRegisterToLogin = Utils.castView(Utils.findRequiredView(source, R.id.phone_register_to_login, "field 'phoneRegisterToLogin'"), R.id.phone_register_to_login, "field 'phoneRegisterToLogin'", TextView.class);
    target.tvToLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin'"), R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    target.tvAgreement = Utils.castView(Utils.findRequiredView(source, R.id.tv_Agreement, "field 'tvAgreement'"), R.id.tv_Agreement, "field 'tvAgreement'", TextView.class);
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.check_box, "field 'checkBox'"), R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  /**
   * Clears this.target first, so the guard trips on any second call, then drops every view
   * reference the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor must be nulled here too, or the activity keeps
    // holding that view.
    target.titleBar = null;
    target.back = null;
    target.title = null;
    target.edtUser = null;
    target.edtPwd = null;
    target.edtRepwd = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.phoneRegisterToLogin = null;
    target.tvToLogin = null;
    target.tvAgreement = null;
    target.checkBox = null;
  }
}
