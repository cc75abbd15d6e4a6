/*
 * Binds the five views of a weekly gift row onto a WeekReceiveAdapter.ViewHolder and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus "_ViewBinding" and calls its constructor. After that, unbind may be called at most once.
 */
package com.galsavel.gameapp.ui.activity.task.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WeekReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WeekReceiveAdapter.ViewHolder target;

  @UiThread
  public WeekReceiveAdapter$ViewHolder_ViewBinding(WeekReceiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not the declared
    // type, so the layout and the field types must match.
    target.iv_game = Utils.castView(Utils.findRequiredView(source, R.id.iv_game, "field 'iv_game'"), R.id.iv_game, "field 'iv_game'", ShapeableImageView.class);
    target.tv_game_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tv_game_name'"), R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_label= Utils.castView(Utils.findRequiredView(source, R.id.tv_game_label, "field 'tv_game_label'"), R.id.tv_game_label, "field 'tv_game_label'", TextView.class);
    target.tv_receive = Utils.castView(Utils.findRequiredView(source, R.id.tv_receive, "field 'tv_receive'"), R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.game_info = Utils.castView(Utils.findRequiredView(source, R.id.ll_game_info, "field 'game_info'"), R.id.ll_game_info, "field 'game_info'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    WeekReceiveAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game = null;
    target.tv_game_name = null;
    target.tv_game_label= null;
    target.tv_receive = null;
    target.game_info = null;
  }
}
