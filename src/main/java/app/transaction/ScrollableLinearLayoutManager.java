/*
 * Vertical, non-reversed linear layout manager for RecyclerView that reports vertical scrolling as
 * always allowed.
 */
package app.transaction;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollableLinearLayoutManager extends LinearLayoutManager {

    public ScrollableLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }
}
