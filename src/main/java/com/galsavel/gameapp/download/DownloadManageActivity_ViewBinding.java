/*
 * Binds five views from a download-management screen's layout onto fields of
 * DownloadManageActivity and can clear them again. A constructor looks each view up by id under a
 * root view and assigns it, and unbind nulls the same fields.
 */
package com.galsavel.gameapp.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class DownloadManageActivity_ViewBinding implements Unbinder {
  private DownloadManageActivity target;

  @UiThread
  public DownloadManageActivity_ViewBinding(DownloadManageActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManageActivity_ViewBinding(DownloadManageActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the requested class, so a layout mismatch fails at bind time.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_table_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tv_table_title'"), R.id.tv_table_title, "field 'tv_table_title'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_error = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layout_error'"), R.id.layout_error, "field 'layout_error'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.ivBack = null;
    target.tv_table_title = null;
    target.recyclerView = null;
    target.layout_error = null;
  }
}
