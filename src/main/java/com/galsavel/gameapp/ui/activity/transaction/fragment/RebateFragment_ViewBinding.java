/*
 * Looks up RebateFragment's five tab TextViews and its ViewPager in the inflated view by id and
 * writes them into the fragment's public fields, so all six ids must exist in the layout. unbind()
 * nulls the six fields and the stored target. The fragment keeps this object as the Unbinder that
 * ButterKnife.bind returns and calls unbind() from onDestroyView.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class RebateFragment_ViewBinding implements Unbinder {
  public RebateFragment target;

  @UiThread
  public RebateFragment_ViewBinding(RebateFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the source view, and castView fails when
    // the view is not of the given class. The quoted field name labels either failure.
    target.tvAllstate = Utils.castView(Utils.findRequiredView(source, R.id.tv_allstate, "field 'tvAllstate'"), R.id.tv_allstate, "field 'tvAllstate'", TextView.class);
    target.tvAudited = Utils.castView(Utils.findRequiredView(source, R.id.tv_audited, "field 'tvAudited'"), R.id.tv_audited, "field 'tvAudited'", TextView.class);
    target.tvTobeIssued = Utils.castView(Utils.findRequiredView(source, R.id.tv_tobe_issued, "field 'tvTobeIssued'"), R.id.tv_tobe_issued, "field 'tvTobeIssued'", TextView.class);
    target.tvRejected = Utils.castView(Utils.findRequiredView(source, R.id.tv_rejected, "field 'tvRejected'"), R.id.tv_rejected, "field 'tvRejected'", TextView.class);
    target.tvIssued = Utils.castView(Utils.findRequiredView(source, R.id.tv_issued, "field 'tvIssued'"), R.id.tv_issued, "field 'tvIssued'", TextView.class);
    target.rebateOrderVp = Utils.castView(Utils.findRequiredView(source, R.id.rebateOrder_vp, "field 'rebateOrderVp'"), R.id.rebateOrder_vp, "field 'rebateOrderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    RebateFragment target = this.target;
    // Clearing target before the fields makes any later unbind() hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllstate = null;
    target.tvAudited = null;
    target.tvTobeIssued = null;
    target.tvRejected = null;
    target.tvIssued = null;
    target.rebateOrderVp = null;
  }
}
