/*
 * Copies the coupon details screen's nineteen views from a root view into the activity's public
 * fields, and releases them on unbind. The activity's onCreate calls ButterKnife.bind right after
 * setContentView, so each lookup searches the layout that was just inflated. The constructor and
 * unbind cover the same nineteen fields, so the two lists have to change together.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class DetailsCouponDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null afterwards marks the bindings as
     * released.
     */
    public DetailsCouponDetailsActivity target;

    @UiThread
    public DetailsCouponDetailsActivity_ViewBinding(DetailsCouponDetailsActivity target, View source) {
        this.target = target;

        target.ivTableRight = Utils.castView(Utils.findRequiredView(source,R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        target.tvAmount = Utils.castView(Utils.findRequiredView(source,R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvStartfee = Utils.castView(Utils.findRequiredView(source,R.id.tv_startfee, "field 'tvStartfee'"), R.id.tv_startfee, "field 'tvStartfee'", TextView.class);
        target.tvStatus = Utils.castView(Utils.findRequiredView(source,R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source,R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatesChecks = Utils.castView(Utils.findRequiredView(source,R.id.tv_states_checks, "field 'tvStatesChecks'"), R.id.tv_states_checks, "field 'tvStatesChecks'", TextView.class);
        target.tvMycrads = Utils.castView(Utils.findRequiredView(source,R.id.tv_mycrads, "field 'tvMycrads'"), R.id.tv_mycrads, "field 'tvMycrads'", TextView.class);
        target.tvCondition = Utils.castView(Utils.findRequiredView(source,R.id.tv_condition, "field 'tvCondition'"), R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.tvEndtime = Utils.castView(Utils.findRequiredView(source,R.id.tv_endtime, "field 'tvEndtime'"), R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.tvApplicable = Utils.castView(Utils.findRequiredView(source,R.id.tv_applicable, "field 'tvApplicable'"), R.id.tv_applicable, "field 'tvApplicable'", TextView.class);
        target.tvInstructions = Utils.castView(Utils.findRequiredView(source,R.id.tv_instructions, "field 'tvInstructions'"), R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
        target.tvRange = Utils.castView(Utils.findRequiredView(source,R.id.tv_range, "field 'tvRange'"), R.id.tv_range, "field 'tvRange'", TextView.class);
        target.endtime = Utils.castView(Utils.findRequiredView(source,R.id.endtime, "field 'endtime'"), R.id.endtime, "field 'endtime'", TextView.class);
        // statusBar is typed as View, so it is assigned directly without castView; the activity
        // hands it to StatusBarUtils.fitStatusBar.
        target.statusBar = Utils.findRequiredView(source,R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source,R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source,R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.tvTerm = Utils.castView(Utils.findRequiredView(source,R.id.tv_term, "field 'tvTerm'"), R.id.tv_term, "field 'tvTerm'", TextView.class);
        // The assigned names must match the activity's field names exactly, underscores included,
        // because each line writes straight into that field.
        target.tv_receive = Utils.castView(Utils.findRequiredView(source,R.id.tv_receive, "field 'tv_receive'"), R.id.tv_receive, "field 'tv_receive'", TextView.class);
        target.iv_infinite_receive = Utils.castView(Utils.findRequiredView(source,R.id.iv_infinite_receive, "field 'iv_infinite_receive'"), R.id.iv_infinite_receive, "field 'iv_infinite_receive'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsCouponDetailsActivity target = this.target;
        // Because this.target is cleared before the fields, a second unbind hits the check above
        // and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen fields set in the constructor are nulled here, so after unbind the activity
        // keeps no view reference; a field added to the constructor needs a matching line in this
        // list.
        target.ivTableRight = null;
        target.tvAmount = null;
        target.tvStartfee = null;
        target.tvStatus = null;
        target.tvName = null;
        target.tvStatesChecks = null;
        target.tvMycrads = null;
        target.tvCondition = null;
        target.tvEndtime = null;
        target.tvApplicable = null;
        target.tvInstructions = null;
        target.tvRange = null;
        target.endtime = null;
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.tvTerm = null;
        target.tv_receive = null;
        target.iv_infinite_receive = null;
    }
}
