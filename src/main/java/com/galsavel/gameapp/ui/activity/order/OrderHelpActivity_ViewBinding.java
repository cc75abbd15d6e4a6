/*
 * ButterKnife binding for OrderHelpActivity: the constructor finds and casts its seven view
 * fields, and unbind nulls them. A missing id or wrong widget class fails in the constructor, and
 * the message names the field.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class OrderHelpActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    public OrderHelpActivity target;

    @UiThread
    public OrderHelpActivity_ViewBinding(OrderHelpActivity target, View source) {
        this.target = target;

        // castView checks that the found view is a TextView before it is assigned.
        target.tv_goApply = Utils.castView(Utils.findRequiredView(source, R.id.tv_goApply, "field 'tv_goApply'"), R.id.tv_goApply, "field 'tv_goApply'", TextView.class);
        target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.check_box, "field 'checkBox'"), R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.llRecord = Utils.castView(Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord'"), R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        target.llTeaching = Utils.castView(Utils.findRequiredView(source, R.id.ll_teaching, "field 'llTeaching'"), R.id.ll_teaching, "field 'llTeaching'", LinearLayout.class);
        target.llProblem = Utils.castView(Utils.findRequiredView(source, R.id.ll_problem, "field 'llProblem'"), R.id.ll_problem, "field 'llProblem'", LinearLayout.class);
        target.recProblem = Utils.castView(Utils.findRequiredView(source, R.id.rec_problem, "field 'recProblem'"), R.id.rec_problem, "field 'recProblem'", RecyclerView.class);
        // This Toolbar is the androidx appcompat one that the activity passes to setupTitleBar.
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHelpActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call is rejected before any field is touched.
        this.target = null;

        target.tv_goApply = null;
        target.checkBox = null;
        target.llRecord = null;
        target.llTeaching = null;
        target.llProblem = null;
        target.recProblem = null;
        target.mToolbar = null;
    }
}
