/*
 * Toggles the current-day list in an open-table row between expanded and collapsed. One instance
 * serves both arrow icons, and the clicked view's id picks the branch. Each branch swaps which
 * arrow is visible, sets the Item_todayAdapter's itemCount, and calls notifyDataSetChanged so the
 * RecyclerView reads the new count.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;

import com.galsavel.gameapp.R;

public final class OpenMoreTodayListener implements View.OnClickListener {
    public final GameDetailsOpenTableAdapter adapter;
    public final GameDetailsOpenTableAdapter.OpenTableHolder holder;
    public final Item_todayAdapter todayAdapter;

    public OpenMoreTodayListener(GameDetailsOpenTableAdapter adapter, GameDetailsOpenTableAdapter.OpenTableHolder holder, Item_todayAdapter todayAdapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.todayAdapter = todayAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.icon_open_more:
                this.holder.iconOpenMore.setVisibility(View.GONE);
                this.holder.iconOpenMoreDown.setVisibility(View.VISIBLE);
                // Expanding shows every entry in the outer adapter's todayItems, e.g. all 6
                // instead of the first 3.
                this.todayAdapter.itemCount = this.adapter.todayItems.size();
                this.todayAdapter.notifyDataSetChanged();
                break;
            case R.id.icon_open_more_down:
                this.holder.iconOpenMore.setVisibility(View.VISIBLE);
                this.holder.iconOpenMoreDown.setVisibility(View.GONE);
                this.adapter.todayItems.size();
                // Collapsing returns to the three-row view that the adapter's constructor starts
                // with.
                this.todayAdapter.itemCount = 3;
                this.todayAdapter.notifyDataSetChanged();
                break;
        }
    }
}
