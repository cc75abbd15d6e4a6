/*
 * Forwards each click that DebouncedClickListener passes to onClicked on to the activity's
 * onClick, which opens the rebate order list.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class ToolbarClickListener extends DebouncedClickListener {
  public final GameActInfoActivity target;

  public ToolbarClickListener(GameActInfoActivity target) {
    this.target = target;
  }

  @Override
  public final void onClicked(View view) {
      target.onClick();
  }
}
