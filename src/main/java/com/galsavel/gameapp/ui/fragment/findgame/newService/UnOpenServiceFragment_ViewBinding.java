/*
 * Connects UnOpenServiceFragment's three view fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each id in source, requires it to be present
 * and casts it to the field's type. unbind can run only once per instance: it nulls both the held
 * fragment and its view fields, and a second call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class UnOpenServiceFragment_ViewBinding implements Unbinder {
  public UnOpenServiceFragment target;

  @UiThread
  public UnOpenServiceFragment_ViewBinding(UnOpenServiceFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView fails if the view
    // is not of the declared class, so a mismatched layout fails at bind time.
    target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
    target.todServiceRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'"), R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'", RecyclerView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnOpenServiceFragment target = this.target;
    // The fragment reference is used as the "still bound" flag; a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's callbacks see that the view is gone.
    target.smartRefreshLayout = null;
    target.todServiceRecyclerView = null;
    target.layoutError = null;
  }
}
