/*
 * Same as a default LinearLayoutManager, except canScrollVertically returns false, so the
 * RecyclerView using it cannot scroll vertically.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManagerTwo extends LinearLayoutManager {
    public NonScrollLayoutManagerTwo(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
