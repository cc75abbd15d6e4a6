/*
 * Forwards each click on the recharge control to MoneyCardReceiveActivity.onClick, which opens the
 * recharge screen for that id.
 */
package com.galsavel.gameapp.ui.card;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class RechargeClickListener extends DebouncedClickListener {
  public final MoneyCardReceiveActivity activity;

  public RechargeClickListener(MoneyCardReceiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClicked(View v) {
    activity.onClick(v);
  }
}
