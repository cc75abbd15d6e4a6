/*
 * Forwards each onClicked callback from the base listener to X5WebActivity.onClick, which opens
 * the login or coupon-list screen depending on login state.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class ToolbarClickListener extends DebouncedClickListener {
    public final X5WebActivity activity;

    public ToolbarClickListener(X5WebActivity target) {
        activity = target;
    }

    @Override public final void onClicked(View p0) {
        activity.onClick();
    }
}
