/*
 * Connects a NewGameInfoHolder to each view of its row. The constructor looks up every view by id
 * and casts it to the field's type. It throws if a view is absent or of another class, so the item
 * layout must hold all eleven. unbind first detaches the holder and then empties each of its view
 * fields. After that, the holder holds no references into the row, and any further unbind fails.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class NewGameInfoAdapter$NewGameInfoHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  public NewGameInfoAdapter.NewGameInfoHolder target;

  @UiThread
  public NewGameInfoAdapter$NewGameInfoHolder_ViewBinding(NewGameInfoAdapter.NewGameInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing or mistyped view points at
    // the field that needs it.
    target.ivGame = Utils.castView(Utils.findRequiredView(source, R.id.ivGame, "field 'ivGame'"), R.id.ivGame, "field 'ivGame'", ShapeableImageView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'"), R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
    target.tvGameType = Utils.castView(Utils.findRequiredView(source, R.id.tvGameType, "field 'tvGameType'"), R.id.tvGameType, "field 'tvGameType'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvYellow = Utils.castView(Utils.findRequiredView(source, R.id.tvYellow, "field 'tvYellow'"), R.id.tvYellow, "field 'tvYellow'", TextView.class);
    target.tvBlue = Utils.castView(Utils.findRequiredView(source, R.id.tvBlue, "field 'tvBlue'"), R.id.tvBlue, "field 'tvBlue'", TextView.class);
    target.tvOrange = Utils.castView(Utils.findRequiredView(source, R.id.tvOrange, "field 'tvOrange'"), R.id.tvOrange, "field 'tvOrange'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'"), R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.ivPicture = Utils.castView(Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'"), R.id.ivPicture, "field 'ivPicture'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NewGameInfoAdapter.NewGameInfoHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, since this.target was already nulled above.
    target.ivGame = null;
    target.tvGameName = null;
    target.tv_game_name_label = null;
    target.tvGameType = null;
    target.tvDesc = null;
    target.tvYellow = null;
    target.tvBlue = null;
    target.tvOrange = null;
    target.tvDiscount = null;
    target.rootView = null;
    target.ivPicture = null;
  }
}
