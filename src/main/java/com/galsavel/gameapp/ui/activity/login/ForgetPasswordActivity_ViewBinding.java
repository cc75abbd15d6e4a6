/*
 * Binds and releases the view fields of ForgetPasswordActivity in the ButterKnife pattern. The
 * constructor finds each required view by id in the given root and casts it to its field's type.
 * unbind clears the target and nulls the same eight fields. It throws if called a second time.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity forgetPasswordActivity, View view) {
        this.target = forgetPasswordActivity;
        // The status bar field is a plain View, so it is assigned without a cast.
        forgetPasswordActivity.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
        forgetPasswordActivity.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        forgetPasswordActivity.tvTableTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        forgetPasswordActivity.ivTableRight = Utils.castView(Utils.findRequiredView(view, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        forgetPasswordActivity.etInputPhone = Utils.castView(Utils.findRequiredView(view, R.id.et_input_phone, "field 'etInputPhone'"), R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        forgetPasswordActivity.etInputVerCode = Utils.castView(Utils.findRequiredView(view, R.id.et_input_ver_code, "field 'etInputVerCode'"), R.id.et_input_ver_code, "field 'etInputVerCode'", EditText.class);
        forgetPasswordActivity.tvGetCode = Utils.castView(Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        forgetPasswordActivity.tvNextStep = Utils.castView(Utils.findRequiredView(view, R.id.tv_next_step, "field 'tvNextStep'"), R.id.tv_next_step, "field 'tvNextStep'", TextView.class);


    }

    /**
     * Set in the constructor, and set to null by the first unbind.
     */
    public ForgetPasswordActivity target;

    @Override
    @CallSuper
    public final void unbind() {
        ForgetPasswordActivity forgetPasswordActivity = target;
        // A repeated unbind sees the null target and throws IllegalStateException.
        if (forgetPasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        // From here on the activity's view fields are null and must not be used.
        forgetPasswordActivity.statusBar = null;
        forgetPasswordActivity.ivBack = null;
        forgetPasswordActivity.tvTableTitle=null;
        forgetPasswordActivity.ivTableRight = null;
        forgetPasswordActivity.etInputPhone = null;
        forgetPasswordActivity.etInputVerCode = null;
        forgetPasswordActivity.tvGetCode = null;
        forgetPasswordActivity.tvNextStep = null;
    }
}
