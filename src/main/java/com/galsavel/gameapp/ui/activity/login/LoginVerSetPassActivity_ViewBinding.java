/*
 * Binds the three views of the set-password layout into LoginVerSetPassActivity's fields and
 * clears them again; ButterKnife.bind in the activity's onCreate creates it. Each lookup uses
 * findRequiredView, which throws if the id is absent, and castView, which checks the view's type.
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

public class LoginVerSetPassActivity_ViewBinding implements Unbinder {
  public LoginVerSetPassActivity target;

  @UiThread
  public LoginVerSetPassActivity_ViewBinding(LoginVerSetPassActivity target, View source) {
    this.target = target;

    target.ivEyes = Utils.castView(Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes'"), R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    target.tvConfirm = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.et_setpassword = Utils.castView(Utils.findRequiredView(source, R.id.et_setpassword, "field 'et_setpassword'"), R.id.et_setpassword, "field 'et_setpassword'", EditText.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoginVerSetPassActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEyes = null;
    target.tvConfirm = null;
    target.et_setpassword = null;
  }
}
