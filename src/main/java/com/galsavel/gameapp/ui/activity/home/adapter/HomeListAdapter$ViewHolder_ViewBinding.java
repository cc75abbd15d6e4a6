/*
 * Fills the nine public view fields of a HomeListAdapter.ViewHolder from a row's view tree, and
 * clears them again on unbind. The constructor resolves each id with Utils.findRequiredView and
 * casts the result to the field's type, so a missing id or a mismatched view class fails at
 * construction. Unbind nulls target first and then every field, and a second call throws
 * IllegalStateException.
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

public class HomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind nulls it; that null marks the bindings as cleared.
   */
  public HomeListAdapter.ViewHolder target;

  @UiThread
  public HomeListAdapter$ViewHolder_ViewBinding(HomeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, and castView fails if the view is not the
    // named class, so the layout ids and these fields must be changed together.
    target.ivGame = Utils.castView(Utils.findRequiredView(source, R.id.ivGame, "field 'ivGame'"), R.id.ivGame, "field 'ivGame'", ShapeableImageView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'"), R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
    target.tvGameType = Utils.castView(Utils.findRequiredView(source, R.id.tvGameType, "field 'tvGameType'"), R.id.tvGameType, "field 'tvGameType'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvYellow = Utils.castView(Utils.findRequiredView(source, R.id.tvYellow, "field 'tvYellow'"), R.id.tvYellow, "field 'tvYellow'", TextView.class);
    target.tvBlue = Utils.castView(Utils.findRequiredView(source, R.id.tvBlue, "field 'tvBlue'"), R.id.tvBlue, "field 'tvBlue'", TextView.class);
    target.tvOrange = Utils.castView(Utils.findRequiredView(source, R.id.tvOrange, "field 'tvOrange'"), R.id.tvOrange, "field 'tvOrange'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'"), R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    HomeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above
    // instead of nulling the fields a second time.
    this.target = null;

    target.ivGame = null;
    target.tvGameName = null;
    target.tv_game_name_label = null;
    target.tvGameType = null;
    target.tvDesc = null;
    target.tvYellow = null;
    target.tvBlue = null;
    target.tvOrange = null;
    target.tvDiscount = null;
  }
}
