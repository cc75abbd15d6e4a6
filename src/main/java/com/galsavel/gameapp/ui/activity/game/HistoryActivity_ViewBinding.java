/*
 * Binds six views from a HistoryActivity layout into that activity's fields, and later clears
 * them. The constructor looks up each id under the given source view with ButterKnife's
 * findRequiredView and casts it to the field's type. statusBar is the one field stored as a plain
 * View, with no cast. unbind reverses the work and may succeed only once per binding.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    // The target is kept so that unbind can reach the same activity's fields later.
    this.target = target;

    target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.imageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack'"), R.id.iv_back, "field 'imageViewBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The target is copied to a local first because the field is cleared before the views are
    // released.
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a second unbind hit the check above and throw
    // IllegalStateException, instead of touching the activity again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layoutError = null;
    target.tvTableTitle = null;
    target.statusBar = null;
    target.imageViewBack = null;
  }
}
