/*
 * Handles taps on a ranking row's discount label by opening DiscountPopup anchored at that row's
 * tv_discount with the game's discount value. The adapter's context is cast to Activity, so the
 * adapter must be built with an Activity context.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import android.app.Activity;
import android.view.View;

import com.galsavel.gameapp.R;

import app.util2.DiscountPopup;

import model.DownInfo;

public final class DiscountClickListener implements View.OnClickListener {

    public final RankingRoutineAdapter adapter;
    public final RankingRoutineAdapter.RankingViewHolder holder;
    public final DownInfo game;

    public DiscountClickListener(RankingRoutineAdapter adapter, RankingRoutineAdapter.RankingViewHolder holder, DownInfo game) {
        this.adapter = adapter;
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Only clicks from the tv_discount view open the popup; clicks from any other view are
        // ignored.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity)adapter.context, holder.tv_discount, game.discount);
        }
    }
}
