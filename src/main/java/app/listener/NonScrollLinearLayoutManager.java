/*
 * Linear layout manager that always reports it cannot scroll vertically, so a RecyclerView using
 * it does not scroll vertically itself.
 */
package app.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLinearLayoutManager extends LinearLayoutManager {
    public NonScrollLinearLayoutManager(Context c) {
        super(c);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
