/*
 * Passes toolbar button clicks from DebouncedClickListener to ApplyRebateActivity.onClick, which
 * opens the menu dialog.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;

import app.binding.util.DebouncedClickListener;

/**
 * 工具栏按钮的点击监听，转发到 ApplyRebateActivity.onClick()
 */
public final class ApplyRebateToolbarClickListener extends DebouncedClickListener {

    public final ApplyRebateActivity activity;

    public ApplyRebateToolbarClickListener(ApplyRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        activity.onClick();
    }

}
