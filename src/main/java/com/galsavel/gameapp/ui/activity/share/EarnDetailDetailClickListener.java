/*
 * Forwards each click that the DebouncedClickListener base reports to EarnDetailActivity.onClick;
 * the binding attaches it to the tv_mingxi view.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class EarnDetailDetailClickListener extends DebouncedClickListener {
    public final EarnDetailActivity activity;

    public EarnDetailDetailClickListener(EarnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        activity.onClick(view);
    }
}
