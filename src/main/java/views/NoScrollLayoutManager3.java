/*
 * LinearLayoutManager whose canScrollVertically returns false, so its RecyclerView does not scroll
 * vertically on its own.
 */
package views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLayoutManager3 extends LinearLayoutManager {
    public NoScrollLayoutManager3(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
