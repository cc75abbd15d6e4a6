/*
 * Connects the four views that ClassificationFragment reads (label list, game list, refresh
 * layout, error panel) to its fields, and disconnects them. ButterKnife.bind in the fragment's
 * onCreateView returns this object as the Unbinder kept in binder. onDestroyView calls unbind,
 * which sets every field to null, so the fragment's callback sees null views after teardown.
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

public class ClassificationFragment_ViewBinding implements Unbinder {
  public ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout and names the field in
    // its message, so a layout missing one of these views fails at bind time.
    target.labelRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.labelRecyclerView, "field 'labelRecyclerView'"), R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
    target.contentRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'"), R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelRecyclerView = null;
    target.smartRefreshLayout = null;
    target.contentRecyclerView = null;
    target.layoutError = null;
  }
}
