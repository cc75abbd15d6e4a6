/*
 * Forwards each click on the next-page control to MoneyCardReceiveActivity.onClick, which chooses
 * what to do from the view's id.
 */
package com.galsavel.gameapp.ui.card;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class NextClickListener extends DebouncedClickListener {
  public final MoneyCardReceiveActivity activity;

  public NextClickListener(MoneyCardReceiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClicked(View v) {
    activity.onClick(v);
  }
}
