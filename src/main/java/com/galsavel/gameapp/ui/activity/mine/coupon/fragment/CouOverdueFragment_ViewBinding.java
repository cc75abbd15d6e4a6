/*
 * Connects a CouOverdueFragment to the views of its inflated layout and later disconnects it. The
 * constructor finds each of the four ids under source and casts the view to the field's type;
 * Utils reports the quoted field name when a view is missing or has another type. unbind sets
 * those same four fields back to null and drops the fragment reference, so each binding can be
 * undone once.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

public class CouOverdueFragment_ViewBinding implements Unbinder {
  public CouOverdueFragment target;

  @UiThread
  public CouOverdueFragment_ViewBinding(CouOverdueFragment target, View source) {
    this.target = target;

    target.recOverdue = Utils.castView(Utils.findRequiredView(source, R.id.rec_overdue, "field 'recOverdue'"), R.id.rec_overdue, "field 'recOverdue'", RecyclerView.class);
    target.srOverdue = Utils.castView(Utils.findRequiredView(source, R.id.sr_overdue, "field 'srOverdue'"), R.id.sr_overdue, "field 'srOverdue'", RefreshViewLayout.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.castView(Utils.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouOverdueFragment target = this.target;
    // A null target shows unbind already ran; the exception stops a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recOverdue = null;
    target.srOverdue = null;
    target.tvNodata = null;
    target.rlNodata = null;
  }
}
