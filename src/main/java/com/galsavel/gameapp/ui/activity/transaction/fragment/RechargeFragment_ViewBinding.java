/*
 * Fills RechargeFragment's RecyclerView, refresh layout and error layer fields from the inflated
 * view by id, and clears them in unbind(). A second call to unbind() throws. All three fields are
 * nulled together, and the fragment's callback depends on that through its null checks when a
 * response arrives after the view is gone.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class RechargeFragment_ViewBinding implements Unbinder {
  public RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the source view or the view has
    // another class, so the layout must keep these three ids.
    target.recTransation = Utils.castView(Utils.findRequiredView(source, R.id.rec_transation, "field 'recTransation'"), R.id.rec_transation, "field 'recTransation'", RecyclerView.class);
    target.smartTransation = Utils.castView(Utils.findRequiredView(source, R.id.smart_transation, "field 'smartTransation'"), R.id.smart_transation, "field 'smartTransation'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recTransation = null;
    // Once this is null, the callback's checks on smartTransation skip finishRefresh() and finishLoadMore() for responses
    // that arrive late.
    target.smartTransation = null;
    target.layoutError = null;
  }
}
