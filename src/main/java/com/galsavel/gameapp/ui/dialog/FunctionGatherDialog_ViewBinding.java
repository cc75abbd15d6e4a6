/*
 * Fills the dialog's two image fields from its window and nulls them on unbind. The one-argument
 * constructor searches the decor view, so the dialog's content must already be set before binding.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class FunctionGatherDialog_ViewBinding implements Unbinder {
    private FunctionGatherDialog target;

    public FunctionGatherDialog_ViewBinding(FunctionGatherDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FunctionGatherDialog_ViewBinding(FunctionGatherDialog target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or is not an
        // ImageView.
        target.function_gather_image = Utils.findRequiredViewAsType(source, R.id.function_gather_image, "field 'function_gather_image'", ImageView.class);
        target.function_gather_close = Utils.findRequiredViewAsType(source, R.id.function_gather_close, "field 'function_gather_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        FunctionGatherDialog target = this.target;
        // A second unbind throws, so the owner must call it once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.function_gather_image = null;
        target.function_gather_close = null;
    }
}
