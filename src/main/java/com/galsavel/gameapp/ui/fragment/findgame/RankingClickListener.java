/*
 * Forwards clicks delivered through DebouncedClickListener's onClicked hook to the onClick method
 * of the FindGanmeRankingFragment it was built with.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.view.View;

import app.binding.util.DebouncedClickListener;

final class RankingClickListener extends DebouncedClickListener {
    private final FindGanmeRankingFragment fragment;

    RankingClickListener(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(View view) {
        fragment.onClick(view);
    }
}
