/*
 * Connects FormerPhoneFragment to its inflated view. The constructor finds the phone field, code
 * field, get-code button and next button by ID in source, casts each one and assigns it to the
 * target. unbind nulls the same four fields. The target reference is the only state here.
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

public class FormerPhoneFragment_ViewBinding implements Unbinder {
    public FormerPhoneFragment target;

    @UiThread
    public FormerPhoneFragment_ViewBinding(FormerPhoneFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the ID is absent, and castView throws on a type mismatch; the
        // quoted field name identifies which binding failed.
        target.etFormerPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_former_phone, "field 'etFormerPhone'"), R.id.et_former_phone, "field 'etFormerPhone'", EditText.class);
        target.etVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.tvGetVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'"), R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        target.tvNext = Utils.castView(Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        FormerPhoneFragment target = this.target;
        // target is cleared before the fields are nulled, so only the first unbind succeeds and
        // any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFormerPhone = null;
        target.etVerificationCode = null;
        target.tvGetVerificationCode = null;
        target.tvNext = null;
    }
}
