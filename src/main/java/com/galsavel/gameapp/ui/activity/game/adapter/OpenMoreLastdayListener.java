/*
 * Toggles the previous-day list in an open-table row between expanded and collapsed. One instance
 * serves both arrow icons, and the clicked view's id picks the branch. Each branch swaps which
 * arrow is visible, sets the Item_lastdayAdapter's itemCount, and calls notifyDataSetChanged so
 * the RecyclerView reads the new count.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;

import com.galsavel.gameapp.R;

public final class OpenMoreLastdayListener implements View.OnClickListener {
    public final GameDetailsOpenTableAdapter adapter;
    public final GameDetailsOpenTableAdapter.OpenTableHolder holder;
    public final Item_lastdayAdapter lastdayAdapter;

    public OpenMoreLastdayListener(GameDetailsOpenTableAdapter adapter, GameDetailsOpenTableAdapter.OpenTableHolder holder, Item_lastdayAdapter lastdayAdapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.lastdayAdapter = lastdayAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.icon_lastopen_more:
                this.holder.iconLastOpenMore.setVisibility(View.GONE);
                this.holder.iconLastOpenMoreDown.setVisibility(View.VISIBLE);
                // Expanding shows every entry in the outer adapter's lastDayItems, e.g. all 7
                // instead of the first 3.
                this.lastdayAdapter.itemCount = this.adapter.lastDayItems.size();
                this.lastdayAdapter.notifyDataSetChanged();
                break;
            case R.id.icon_lastopen_more_down:
                this.holder.iconLastOpenMore.setVisibility(View.VISIBLE);
                this.holder.iconLastOpenMoreDown.setVisibility(View.GONE);
                this.adapter.lastDayItems.size();
                // Collapsing restores the three-row view that the adapter's constructor starts
                // with.
                this.lastdayAdapter.itemCount = 3;
                this.lastdayAdapter.notifyDataSetChanged();
                break;
        }
    }
}
