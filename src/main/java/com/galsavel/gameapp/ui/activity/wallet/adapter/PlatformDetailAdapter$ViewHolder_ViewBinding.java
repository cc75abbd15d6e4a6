/*
 * Connects the three TextView fields of a PlatformDetailAdapter.ViewHolder to their views in an
 * item layout, and later clears them. The constructor requires each id to be present in the source
 * view and to be a TextView. unbind empties the fields and drops the holder, so each binding is
 * released only once.
 */
package com.galsavel.gameapp.ui.activity.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PlatformDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  public PlatformDetailAdapter.ViewHolder target;

  @UiThread
  public PlatformDetailAdapter$ViewHolder_ViewBinding(PlatformDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_game_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tv_game_name'"), R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_total_num = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'"), R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_usable_num = Utils.castView(Utils.findRequiredView(source, R.id.tv_usable_num, "field 'tv_usable_num'"), R.id.tv_usable_num, "field 'tv_usable_num'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PlatformDetailAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_game_name = null;
    target.tv_total_num = null;
    target.tv_usable_num = null;
  }
}
