/*
 * Binds the seventeen @BindView fields of CouponDetailsActivity to views found under the source
 * view, and clears them on unbind. Every lookup is required: a missing id throws with the field
 * name, and a view of another type fails the cast. The layout must therefore hold every listed id
 * before onCreate can use the fields.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. unbind nulls it to mark the binding as cleared.
   */
  public CouponDetailsActivity target;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target, View source) {
    this.target = target;

    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStartfee = Utils.castView(Utils.findRequiredView(source, R.id.tv_startfee, "field 'tvStartfee'"), R.id.tv_startfee, "field 'tvStartfee'", TextView.class);
    target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatesChecks = Utils.castView(Utils.findRequiredView(source, R.id.tv_states_checks, "field 'tvStatesChecks'"), R.id.tv_states_checks, "field 'tvStatesChecks'", TextView.class);
    target.tvMycrads = Utils.castView(Utils.findRequiredView(source, R.id.tv_mycrads, "field 'tvMycrads'"), R.id.tv_mycrads, "field 'tvMycrads'", TextView.class);
    target.tvCondition = Utils.castView(Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'"), R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvEndtime = Utils.castView(Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'"), R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvApplicable = Utils.castView(Utils.findRequiredView(source, R.id.tv_applicable, "field 'tvApplicable'"), R.id.tv_applicable, "field 'tvApplicable'", TextView.class);
    target.tvInstructions = Utils.castView(Utils.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions'"), R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.tvRange = Utils.castView(Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange'"), R.id.tv_range, "field 'tvRange'", TextView.class);
    target.endtime = Utils.castView(Utils.findRequiredView(source, R.id.endtime, "field 'endtime'"), R.id.endtime, "field 'endtime'", TextView.class);
    // No cast, because statusBar is declared as a plain View.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    // tvTerm also needs a view with this id in the layout, even though onCreate may leave it
    // empty.
    target.tvTerm = Utils.castView(Utils.findRequiredView(source, R.id.tv_term, "field 'tvTerm'"), R.id.tv_term, "field 'tvTerm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // Guards a second unbind, which would otherwise null the fields again without a live binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer references its views after unbind.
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
  }
}
