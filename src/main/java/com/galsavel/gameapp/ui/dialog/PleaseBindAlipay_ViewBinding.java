/*
 * Assigns the dialog's two button fields from a view tree and sets them to null on unbind. Each
 * lookup throws with the field's name when the id is missing or the view is not a TextView. A
 * second unbind throws because the target was already cleared.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PleaseBindAlipay_ViewBinding implements Unbinder {
    public PleaseBindAlipay target;

    /**
     * Must run on the main thread after the content view is set, because both views are resolved
     * in the constructor.
     */
    @UiThread
    public PleaseBindAlipay_ViewBinding(PleaseBindAlipay target, View source) {
        this.target = target;

        target.tvNoyet = Utils.castView(Utils.findRequiredView(source, R.id.tv_noyet, "field 'tvNoyet'"), R.id.tv_noyet, "field 'tvNoyet'", TextView.class);
        target.tvSet = Utils.castView(Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet'"), R.id.tv_set, "field 'tvSet'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        PleaseBindAlipay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoyet = null;
        target.tvSet = null;
    }
}
