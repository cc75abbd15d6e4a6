/*
 * Binds AllStateFragment's three public view fields to views in its inflated layout by id. unbind
 * clears them again and detaches the binding from the fragment.
 */
package com.galsavel.gameapp.ui.activity.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AllStateFragment_ViewBinding implements Unbinder {
  public AllStateFragment target;

  @UiThread
  public AllStateFragment_ViewBinding(AllStateFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout. castView checks that the found
    // view has the declared class.
    target.allstatsRec = Utils.castView(Utils.findRequiredView(source, R.id.allstats_rec, "field 'allstatsRec'"), R.id.allstats_rec, "field 'allstatsRec'", RecyclerView.class);
    target.allstatsSmart = Utils.castView(Utils.findRequiredView(source, R.id.allstats_smart, "field 'allstatsSmart'"), R.id.allstats_smart, "field 'allstatsSmart'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AllStateFragment target = this.target;
    // A second unbind on the same binding throws, so the fragment must unbind at most once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's network callbacks test these fields for null to skip UI work after the view
    // is destroyed.
    target.allstatsRec = null;
    target.allstatsSmart = null;
    target.layoutError = null;
  }
}
