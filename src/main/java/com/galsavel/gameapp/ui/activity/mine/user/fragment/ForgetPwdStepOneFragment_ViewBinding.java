/*
 * Binds ForgetPwdStepOneFragment's user field, its two password fields and its next button from
 * the given view by ID, and nulls them again in unbind. The constructor assigns directly into the
 * target's fields, so those fields must stay non-private and keep their declared types.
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

public class ForgetPwdStepOneFragment_ViewBinding implements Unbinder {
    public ForgetPwdStepOneFragment target;

    @UiThread
    public ForgetPwdStepOneFragment_ViewBinding(ForgetPwdStepOneFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the ID is missing from source or the
        // view is not an EditText or TextView.
        target.edtUser = Utils.castView(Utils.findRequiredView(source, R.id.forget_user_edt, "field 'edtUser'"), R.id.forget_user_edt, "field 'edtUser'", EditText.class);
        target.edtPwd = Utils.castView(Utils.findRequiredView(source, R.id.forget_pwd_edt, "field 'edtPwd'"), R.id.forget_pwd_edt, "field 'edtPwd'", EditText.class);
        target.edtRepwd = Utils.castView(Utils.findRequiredView(source, R.id.forget_repwd_edt, "field 'edtRepwd'"), R.id.forget_repwd_edt, "field 'edtRepwd'", EditText.class);
        target.toNext = Utils.castView(Utils.findRequiredView(source, R.id.forget_password_to_next_tv, "field 'toNext'"), R.id.forget_password_to_next_tv, "field 'toNext'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ForgetPwdStepOneFragment target = this.target;
        // Clearing target first makes unbind one-shot: a repeated call throws instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUser = null;
        target.edtPwd = null;
        target.edtRepwd = null;
        target.toNext = null;
    }
}
