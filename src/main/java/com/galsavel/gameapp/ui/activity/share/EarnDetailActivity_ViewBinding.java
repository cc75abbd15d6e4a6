/*
 * Binds EarnDetailActivity's view fields from a root view and attaches click listeners to three
 * views, each of which forwards to the activity's onClick. The constructor fills the fields.
 * unbind nulls them, removes the listeners and clears target, so a second unbind throws. The three
 * clickable views are also kept here because unbind needs them after the activity's own references
 * are cleared.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class EarnDetailActivity_ViewBinding implements Unbinder {
    public EarnDetailActivity target;

    public View ruleView;

    public View withdrawalView;

    public View detailView;

    @UiThread
    public EarnDetailActivity_ViewBinding(EarnDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view has another class. So a layout change fails here at bind time, and the
        // description strings appear in those error messages.
        target.mToolbar =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"),
                        R.id.toolbar,
                        "field 'mToolbar'",
                        Toolbar.class);
        // This view is both a field and a click target, so its description names both.
        View rule_1 = Utils.findRequiredView(source, R.id.tv_rule_1, "field 'rule' and method 'onClick'");
        target.rule = Utils.castView(rule_1, R.id.tv_rule_1, "field 'rule'", TextView.class);
        ruleView = rule_1;
        rule_1.setOnClickListener(
                new EarnDetailRuleClickListener(
                        target));
        target.gainCount =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.tv_gain_count, "field 'gainCount'"),
                        R.id.tv_gain_count,
                        "field 'gainCount'",
                        TextView.class);
        target.advanceMoney =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.tv_advance_money, "field 'advanceMoney'"),
                        R.id.tv_advance_money,
                        "field 'advanceMoney'",
                        TextView.class);
        View v2 = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'withdrawal' and method 'onClick'");
        target.withdrawal = Utils.castView(v2, R.id.tv_withdrawal, "field 'withdrawal'", TextView.class);
        withdrawalView = v2;
        v2.setOnClickListener(
                new EarnDetailWithdrawalClickListener(
                        target));
        target.refreshLayout =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"),
                        R.id.refreshLayout,
                        "field 'refreshLayout'",
                        RefreshViewLayout.class);
        // tv_mingxi gets only a click handler and no activity field, so it is held only in
        // detailView.
        View v3 = Utils.findRequiredView(source, R.id.tv_mingxi, "method 'onClick'");
        detailView = v3;
        v3.setOnClickListener(
                new EarnDetailDetailClickListener(
                        target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        EarnDetailActivity target = this.target;
        // target is set to null on the first unbind, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.rule = null;
        target.gainCount = null;
        target.advanceMoney = null;
        target.withdrawal = null;
        target.refreshLayout = null;

        // Removing the listeners means these views no longer reach the activity through them.
        ruleView.setOnClickListener(null);
        ruleView = null;
        withdrawalView.setOnClickListener(null);
        withdrawalView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
