/*
 * Vertical linear layout manager for the reply list, with items not reversed.
 */
package app.comment.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ReplyListLayoutManager extends LinearLayoutManager {
    public ReplyListLayoutManager(Context context) {
        // false keeps the items in top-to-bottom order.
        super(context, RecyclerView.VERTICAL, false);
    }

    // Vertical scrolling is always allowed
    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
