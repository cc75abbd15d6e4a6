/*
 * Binds the four views GiftAvailableFragment uses, looked up by id in the given source view, to
 * its public fields, and unbind nulls them again. After unbind, the fragment's null checks on
 * smartRefreshLayout in onSuccess2 skip work for late responses.
 */
package com.galsavel.gameapp.ui.activity.gifts.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class GiftAvailableFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as released.
   */
  public GiftAvailableFragment target;

  @UiThread
  public GiftAvailableFragment_ViewBinding(GiftAvailableFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view at refreshLayout must be a RefreshViewLayout, since the fragment sets its
    // refreshListener field and load-more listener directly.
    target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'smartRefreshLayout'"), R.id.refreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.layoutNet = Utils.castView(Utils.findRequiredView(source, R.id.layout_net, "field 'layoutNet'"), R.id.layout_net, "field 'layoutNet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    GiftAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.layoutError = null;
    target.layoutNet = null;
  }
}
