/*
 * Binds ForgetPwdStepTwoFragment's code field, its get-code button and its finish button from the
 * given view by ID, and nulls them in unbind. The target reference is the only state, and it is
 * cleared on the first unbind.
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

public class ForgetPwdStepTwoFragment_ViewBinding implements Unbinder {
    public ForgetPwdStepTwoFragment target;

    @UiThread
    public ForgetPwdStepTwoFragment_ViewBinding(ForgetPwdStepTwoFragment target, View source) {
        this.target = target;

        // A missing ID or a mismatched view type makes the lookup throw with the quoted field name
        // in the message, so a layout change shows up at bind time.
        target.edtCode = Utils.castView(Utils.findRequiredView(source, R.id.forget_code_edt, "field 'edtCode'"), R.id.forget_code_edt, "field 'edtCode'", EditText.class);
        target.tvGetCode = Utils.castView(Utils.findRequiredView(source, R.id.forget_getcode_tv, "field 'tvGetCode'"), R.id.forget_getcode_tv, "field 'tvGetCode'", TextView.class);
        target.toFinish = Utils.castView(Utils.findRequiredView(source, R.id.forget_password_to_finish_tv, "field 'toFinish'"), R.id.forget_password_to_finish_tv, "field 'toFinish'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ForgetPwdStepTwoFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCode = null;
        target.tvGetCode = null;
        target.toFinish = null;
    }
}
