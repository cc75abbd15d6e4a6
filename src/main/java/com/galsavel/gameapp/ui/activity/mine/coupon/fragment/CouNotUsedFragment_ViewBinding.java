/*
 * Connects a CouNotUsedFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each of the four ids under source and casts the view to the field's type;
 * Utils reports the quoted field name if a view is missing or has another type. unbind sets the
 * same four fields back to null and drops the fragment reference, so it works once per binding.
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

public class CouNotUsedFragment_ViewBinding implements Unbinder {
  public CouNotUsedFragment target;

  @UiThread
  public CouNotUsedFragment_ViewBinding(CouNotUsedFragment target, View source) {
    this.target = target;

    target.recNotused = Utils.castView(Utils.findRequiredView(source, R.id.rec_notused, "field 'recNotused'"), R.id.rec_notused, "field 'recNotused'", RecyclerView.class);
    target.srNotused = Utils.castView(Utils.findRequiredView(source, R.id.sr_notused, "field 'srNotused'"), R.id.sr_notused, "field 'srNotused'", RefreshViewLayout.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.castView(Utils.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouNotUsedFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recNotused = null;
    target.srNotused = null;
    target.tvNodata = null;
    target.rlNodata = null;
  }
}
