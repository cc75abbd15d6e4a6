/*
 * Fills MillionDialog's four TextView fields from a view tree and clears them again on unbind.
 * Each lookup uses ButterKnife's Utils helpers, which throw an exception naming the field when the
 * id is missing or the view has the wrong type. The binding holds its target until unbind, and a
 * second unbind throws because the target is already null.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class MillionDialog_ViewBinding implements Unbinder {
    public MillionDialog target;

    /**
     * Must run on the main thread, and all four views are resolved right away, so the layout has
     * to be inflated already.
     */
    @UiThread
    public MillionDialog_ViewBinding(MillionDialog target, View source) {
        this.target = target;

        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.context = Utils.castView(Utils.findRequiredView(source, R.id.context, "field 'context'"), R.id.context, "field 'context'", TextView.class);
        target.ok = Utils.castView(Utils.findRequiredView(source, R.id.ok, "field 'ok'"), R.id.ok, "field 'ok'", TextView.class);
        target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MillionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.context = null;
        target.ok = null;
        target.cancel = null;
    }
}
