/*
 * Binds DownloadedGameFragment's four view fields from the inflated layout and clears them again.
 * ButterKnife.bind in onCreateView creates it and keeps it as the fragment's unbinder. The
 * constructor looks up and casts each view, and unbind nulls the same fields.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class DownloadedGameFragment_ViewBinding implements Unbinder {
  public DownloadedGameFragment target;

  @UiThread
  public DownloadedGameFragment_ViewBinding(DownloadedGameFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view is not the declared type.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedGameFragment target = this.target;
    // Only the first unbind succeeds; this.target is cleared before the fields so that a repeated
    // call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
    target.ivNoImage = null;
    target.layoutError = null;
  }
}
