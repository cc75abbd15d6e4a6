/*
 * Fills the three public view fields of a HomeHorizontalAdapter.ViewHolder from a row's view tree,
 * and clears them again on unbind. The constructor looks up each id with Utils.findRequiredView,
 * which fails if the id is missing, and then casts the view to its declared type. Unbind may run
 * only once per instance: it nulls target, so a second call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HomeHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the null check in unbind relies on this to detect a repeated
   * call.
   */
  public HomeHorizontalAdapter.ViewHolder target;

  @UiThread
  public HomeHorizontalAdapter$ViewHolder_ViewBinding(HomeHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.castView(Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'"), R.id.ivPicture, "field 'ivPicture'", ShapeableImageView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'"), R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'"), R.id.tvGameName, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    HomeHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvDiscount = null;
    target.tvGameName = null;
  }
}
