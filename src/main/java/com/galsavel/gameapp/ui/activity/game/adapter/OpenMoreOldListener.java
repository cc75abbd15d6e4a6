/*
 * Toggles the overdue list in an open-table row between expanded and collapsed. One instance
 * serves both arrow icons, and the clicked view's id picks the branch. Each branch swaps which
 * arrow is visible, sets the Item_olddayAdapter's itemCount, and calls notifyDataSetChanged so the
 * RecyclerView reads the new count.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;

import com.galsavel.gameapp.R;

public final class OpenMoreOldListener implements View.OnClickListener {
    public final GameDetailsOpenTableAdapter adapter;
    public final GameDetailsOpenTableAdapter.OpenTableHolder holder;
    public final Item_olddayAdapter olddayAdapter;

    public OpenMoreOldListener(GameDetailsOpenTableAdapter adapter, GameDetailsOpenTableAdapter.OpenTableHolder holder, Item_olddayAdapter oldDayAdapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.olddayAdapter = oldDayAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.icon_overdueopen_more:
                this.holder.iconOverdueOpenMore.setVisibility(View.GONE);
                this.holder.iconOverdueOpenMoreDown.setVisibility(View.VISIBLE);
                // Expanding shows every entry in the outer adapter's overdueItems, e.g. all 9
                // instead of the first 3.
                this.olddayAdapter.itemCount = this.adapter.overdueItems.size();
                this.olddayAdapter.notifyDataSetChanged();
                break;
            case R.id.icon_overdueopen_more_down:
                this.holder.iconOverdueOpenMore.setVisibility(View.VISIBLE);
                this.holder.iconOverdueOpenMoreDown.setVisibility(View.GONE);
                this.adapter.overdueItems.size();
                // Collapsing returns to the three-row view that the adapter's constructor starts
                // with.
                this.olddayAdapter.itemCount = 3;
                this.olddayAdapter.notifyDataSetChanged();
                break;
        }
    }
}
