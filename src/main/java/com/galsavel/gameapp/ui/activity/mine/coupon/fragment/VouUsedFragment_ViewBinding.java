/*
 * Assigns VouUsedFragment's four view fields from the inflated view and releases them again.
 * unbind nulls each field and drops the fragment reference, so any later unbind throws instead of
 * clearing twice.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavel.gameapp.R;

public class VouUsedFragment_ViewBinding implements Unbinder {
  private VouUsedFragment target;

  public VouUsedFragment_ViewBinding(VouUsedFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has the wrong type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recVouUsed = Utils.findRequiredViewAsType(source, R.id.rec_vou_used, "field 'recVouUsed'", RecyclerView.class);
    target.srVouUsed = Utils.findRequiredViewAsType(source, R.id.sr_vou_used, "field 'srVouUsed'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VouUsedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNodata = null;
    target.recVouUsed = null;
    target.srVouUsed = null;
  }
}
