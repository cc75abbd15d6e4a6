/*
 * Fills the toolbar, recycler view and refresh layout fields of RebateNoticeActivity from a view
 * tree and clears them in unbind. Each view is found by id with findRequiredView and cast to the
 * field's type with castView.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Gerenated Annotation Bindings.
 */
public class RebateNoticeActivity_ViewBinding implements Unbinder
{
  /**
   * The activity being bound. unbind sets it to null so that a repeated unbind throws.
   */
  public RebateNoticeActivity target;

  @UiThread
  public RebateNoticeActivity_ViewBinding(RebateNoticeActivity target, View view) {
    this.target = target;

    // A missing id or wrong view type fails here, with the "field 'mToolbar'" description in the
    // message.
    target.mToolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'", RefreshViewLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    RebateNoticeActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
