/*
 * LinearLayoutManager whose canScrollVertically returns false, so its RecyclerView does not scroll
 * vertically on its own.
 */
package views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLayoutManager6 extends LinearLayoutManager {
    public NoScrollLayoutManager6(Context mContext) {
        super(mContext);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
