/*
 * Connects the three view fields of a HomeGridAdapter.ViewHolder to the views of one row: the
 * constructor finds each by id and casts it, and unbind clears them again. Each binding can be
 * cleared once.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

public class HomeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeGridAdapter.ViewHolder target;

  @UiThread
  public HomeGridAdapter$ViewHolder_ViewBinding(HomeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails, naming the quoted field, if the id is missing from source, and
    // castView fails if the view has a different type.
    target.ivPicture = Utils.castView(Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'"), R.id.ivPicture, "field 'ivPicture'", ShapeableImageView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'"), R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'"), R.id.tvGameName, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    HomeGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvDiscount = null;
    target.tvGameName = null;
  }
}
