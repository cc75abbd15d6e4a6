/*
 * A vertical, non-reversed linear layout manager that reports it cannot scroll vertically, so its
 * list stays still.
 */
package app.transaction.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class WantSellLayoutManager extends LinearLayoutManager {
    public WantSellLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
