/*
 * Connects DetailsOpenTableActivity's annotated fields to views in a layout and clears them again.
 * The constructor looks each id up under source and casts it to the field's type, so a missing or
 * mismatched view fails at bind time rather than later. unbind nulls the fields and may run only
 * once.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class DetailsOpenTableActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; unbind nulls it, which is how a second unbind is detected.
     */
    public DetailsOpenTableActivity target;

    @UiThread
    public DetailsOpenTableActivity_ViewBinding(DetailsOpenTableActivity target, View source) {
        this.target = target;

        target.recGamedetailsOpentable = Utils.castView(Utils.findRequiredView(source, R.id.rec_gamedetails_opentable, "field 'recGamedetailsOpentable'"), R.id.rec_gamedetails_opentable, "field 'recGamedetailsOpentable'", RecyclerView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        DetailsOpenTableActivity target = this.target;
        // Clearing target before the fields makes a repeated call throw instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recGamedetailsOpentable = null;
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.layoutError = null;
    }
}
