/*
 * Fills SetTwoPasswordActivity's five view fields from a root view and clears them again. Each
 * field is looked up by id with findRequiredView, which throws if the view is missing, and all but
 * statusBar are cast to their declared types. unbind nulls the target and the fields, and a
 * repeated call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.uitls.CustomPasswordInputView;

import butterknife.internal.Utils;

public class SetTwoPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard there uses this to detect a second call.
     */
    public SetTwoPasswordActivity target;
    
    @UiThread
    public SetTwoPasswordActivity_ViewBinding(SetTwoPasswordActivity target, View source) {
        this.target = target;
        
        // Kept as a plain View, so no cast is applied.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        target.customInput = Utils.castView(Utils.findRequiredView(source, R.id.custom_input, "field 'customInput'"), R.id.custom_input, "field 'customInput'", CustomPasswordInputView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        SetTwoPasswordActivity target = this.target;
        // A second unbind fails here instead of nulling fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        target.customInput = null;
    }
}
