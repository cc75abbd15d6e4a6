/*
 * Binds and releases the view fields of AccountRegisterActivity in the ButterKnife pattern. The
 * constructor looks up each required view by id inside the given root and casts it to its field's
 * type. unbind sets the same eleven fields back to null and clears the stored target. Binding must
 * come first, and unbind may run only once per binding.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AccountRegisterActivity_ViewBinding implements Unbinder {
    @UiThread
    public AccountRegisterActivity_ViewBinding(final AccountRegisterActivity accountRegisterActivity, View view) {
        // Stored first so unbind can later reach the activity whose fields were filled.
        this.target = accountRegisterActivity;
        accountRegisterActivity.titleBar = Utils.castView(Utils.findRequiredView(view, R.id.ll_title_bar, "field 'titleBar'"), R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
        accountRegisterActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'", ImageView.class);
        accountRegisterActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
        accountRegisterActivity.edtUser = Utils.castView(Utils.findRequiredView(view,R.id.account_register_user_edt,"field 'edtUser'"),R.id.account_register_user_edt,"field 'edtUser'",EditText.class);
        accountRegisterActivity.edtPwd = Utils.castView(Utils.findRequiredView(view,R.id.account_register_pwd_edt,"field 'edtPwd'"),R.id.account_register_pwd_edt,"field 'edtPwd'",EditText.class);
        accountRegisterActivity.edtRepwd = Utils.castView(Utils.findRequiredView(view,R.id.account_register_repwd_edt,"field 'edtRepwd'"),R.id.account_register_repwd_edt,"field 'edtRepwd'",EditText.class);
        accountRegisterActivity.accountRegisterToLogin = Utils.castView(Utils.findRequiredView(view, R.id.account_register_to_login, "field 'accountRegisterToLogin'"), R.id.account_register_to_login, "field 'accountRegisterToLogin'", TextView.class);
        accountRegisterActivity.tvToLogin = Utils.castView(Utils.findRequiredView(view, R.id.tv_to_login, "field 'tvToLogin'"), R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
        accountRegisterActivity.checkBox = Utils.castView(Utils.findRequiredView(view,R.id.check_box,"field 'checkBox'"),R.id.check_box,"field 'checkBox'",ImageView.class);
        accountRegisterActivity.tvAgreement_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_agreement_1, "field 'tvAgreement_1'"), R.id.tv_agreement_1, "field 'tvAgreement_1'", TextView.class);
        accountRegisterActivity.tvAgreement_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_agreement_2, "field 'tvAgreement_2'"), R.id.tv_agreement_2, "field 'tvAgreement_2'", TextView.class);

    }

    /**
     * Non-null from construction until the first unbind, and null afterwards.
     */
    public AccountRegisterActivity target;

    @Override
    @CallSuper
    public final void unbind() {
        AccountRegisterActivity accountRegisterActivity = target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (accountRegisterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so even this call marks the binding as spent.
        target = null;

        // After this the activity holds no view references, and any later use of these fields will
        // find null.
        accountRegisterActivity.titleBar = null;
        accountRegisterActivity.back = null;
        accountRegisterActivity.title = null;
        accountRegisterActivity.edtUser = null;
        accountRegisterActivity.edtPwd = null;
        accountRegisterActivity.edtRepwd = null;
        accountRegisterActivity.accountRegisterToLogin = null;
        accountRegisterActivity.tvToLogin = null;
        accountRegisterActivity.checkBox = null;
        accountRegisterActivity.tvAgreement_1 = null;
        accountRegisterActivity.tvAgreement_2 = null;
    }
}
