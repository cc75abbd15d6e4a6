/*
 * Connects SetNewPasswordActivity's view fields to views found by id under a source view, and
 * disconnects them again. The constructor fills all eleven fields at once, and unbind sets the
 * same fields back to null. A binding is meant to be unbound once, after which the activity's view
 * fields must not be used.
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

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards marks the binding as cleared.
     */
    public SetNewPasswordActivity target;

    @UiThread
    public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target, View source) {
        this.target = target;

        // statusBar is typed as a plain View, so it needs no castView check, unlike the other
        // fields.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view is not of the stated class. The quoted field name is used in those error messages.
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        target.cbSetpassEyes = Utils.castView(Utils.findRequiredView(source, R.id.iv_setpass_eyes, "field 'cbSetpassEyes'"), R.id.iv_setpass_eyes, "field 'cbSetpassEyes'", ImageView.class);
        target.cbConfirmEyes = Utils.castView(Utils.findRequiredView(source, R.id.iv_confirm_eyes, "field 'cbConfirmEyes'"), R.id.iv_confirm_eyes, "field 'cbConfirmEyes'", ImageView.class);
        target.tvDetermine = Utils.castView(Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'"), R.id.tv_determine, "field 'tvDetermine'", TextView.class);
        target.etFirstPass = Utils.castView(Utils.findRequiredView(source, R.id.et_firstPass, "field 'etFirstPass'"), R.id.et_firstPass, "field 'etFirstPass'", EditText.class);
        target.etLastPass = Utils.castView(Utils.findRequiredView(source, R.id.et_lastPass, "field 'etLastPass'"), R.id.et_lastPass, "field 'etLastPass'", EditText.class);
        target.tv_tips_atypism = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips_atypism, "field 'tv_tips_atypism'"), R.id.tv_tips_atypism, "field 'tv_tips_atypism'", TextView.class);
        target.tv_tips_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips_error, "field 'tv_tips_error'"), R.id.tv_tips_error, "field 'tv_tips_error'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SetNewPasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding drops the activity even while
        // the fields are still being nulled.
        this.target = null;

        // Every field set in the constructor is nulled here so the activity no longer holds the
        // views.
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        target.cbSetpassEyes = null;
        target.cbConfirmEyes = null;
        target.tvDetermine = null;
        target.etFirstPass = null;
        target.etLastPass = null;
        target.tv_tips_atypism = null;
        target.tv_tips_error = null;
    }
}
