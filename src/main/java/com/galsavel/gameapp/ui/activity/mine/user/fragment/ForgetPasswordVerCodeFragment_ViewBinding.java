/*
 * Connects ForgetPasswordVerCodeFragment to its inflated view. The constructor looks up each
 * required view by ID in source, casts it to the field's type and assigns it to the target. unbind
 * reverses this by nulling the same four fields. The target reference is the only state here.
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

public class ForgetPasswordVerCodeFragment_ViewBinding implements Unbinder {
    public ForgetPasswordVerCodeFragment target;

    @UiThread
    public ForgetPasswordVerCodeFragment_ViewBinding(ForgetPasswordVerCodeFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the ID is absent from source, and castView throws when the
        // view has the wrong type. The quoted field name appears in those error messages.
        target.etBindPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_bind_phone, "field 'etBindPhone'"), R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
        target.etVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.tvGetVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'"), R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        target.tvNext = Utils.castView(Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ForgetPasswordVerCodeFragment target = this.target;
        // target is cleared before the fields, so unbind works only once; a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBindPhone = null;
        target.etVerificationCode = null;
        target.tvGetVerificationCode = null;
        target.tvNext = null;
    }
}
