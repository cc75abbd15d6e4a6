/*
 * Links TeacheringActivity's annotated fields to views found in the inflated layout and clears
 * them on unbind. No click listeners are attached here, so unbind only nulls the fields.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class TeacheringActivity_ViewBinding implements Unbinder {
    public TeacheringActivity target;

    @UiThread
    public TeacheringActivity_ViewBinding(TeacheringActivity target, View source) {
        this.target = target;

        target.webTeachering = Utils.castView(Utils.findRequiredView(source, R.id.web_teachering, "field 'webTeachering'"), R.id.web_teachering, "field 'webTeachering'", WebView.class);
        // statusBar is kept as a plain View, so it needs no cast.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.teacher_title = Utils.castView(Utils.findRequiredView(source, R.id.teacher_title, "field 'teacher_title'"), R.id.teacher_title, "field 'teacher_title'", TextView.class);
    }

    /**
     * Calling unbind a second time throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeacheringActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webTeachering = null;
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.teacher_title = null;
    }
}
