/*
 * Binds VouNotUsedFragment's four @BindView fields from the inflated view and clears them on
 * unbind. The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView. findRequiredViewAsType fails with an exception if an id is missing from the
 * layout or its view has the wrong type.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavel.gameapp.R;

public class VouNotUsedFragment_ViewBinding implements Unbinder {
  private VouNotUsedFragment target;

  @UiThread
  public VouNotUsedFragment_ViewBinding(VouNotUsedFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recVouNotused = Utils.findRequiredViewAsType(source, R.id.rec_vou_notused, "field 'recVouNotused'", RecyclerView.class);
    target.srVouNotused = Utils.findRequiredViewAsType(source, R.id.sr_vou_notused, "field 'srVouNotused'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouNotUsedFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNodata = null;
    target.recVouNotused = null;
    target.srVouNotused = null;
  }
}
