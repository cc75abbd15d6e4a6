/*
 * Passes taps on the toolbar button to SubmitRebateActivity.onClick, with ButterKnife's debouncing
 * of repeated clicks.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarClickListener extends DebouncingOnClickListener {
  public final SubmitRebateActivity activity;

  public ToolbarClickListener(SubmitRebateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
