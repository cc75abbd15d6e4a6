/*
 * Fills the four view fields of a NewPhoneFragment from a root view and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type before
 * assigning it to the target.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class NewPhoneFragment_ViewBinding implements Unbinder {
  public NewPhoneFragment target;

  /**
   * findRequiredView fails when an id is absent from source, so the layout must contain all four
   * views.
   */
  @UiThread
  public NewPhoneFragment_ViewBinding(NewPhoneFragment target, View source) {
    this.target = target;

    // The "field '…'" strings name the target field for Utils' lookup and cast.
    target.etNewPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_new_phone, "field 'etNewPhone'"), R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'"), R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvBind = Utils.castView(Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind'"), R.id.tv_bind, "field 'tvBind'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NewPhoneFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its listeners must not run later.
    target.etNewPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvBind = null;
  }
}
