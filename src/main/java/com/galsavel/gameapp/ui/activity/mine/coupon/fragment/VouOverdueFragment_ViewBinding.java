/*
 * Assigns VouOverdueFragment's four view fields from the inflated view and later releases them.
 * unbind nulls each field and drops the fragment reference, so any further unbind throws instead
 * of clearing twice.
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

public class VouOverdueFragment_ViewBinding implements Unbinder {
  private VouOverdueFragment target;

  public VouOverdueFragment_ViewBinding(VouOverdueFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recVouOverdou = Utils.findRequiredViewAsType(source, R.id.rec_vou_overdou, "field 'recVouOverdou'", RecyclerView.class);
    target.srVouOverdou = Utils.findRequiredViewAsType(source, R.id.sr_vou_overdou, "field 'srVouOverdou'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VouOverdueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNodata = null;
    target.recVouOverdou = null;
    target.srVouOverdou = null;
  }
}
