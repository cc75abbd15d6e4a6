/*
 * Vertical, non-reversed linear layout manager (orientation 1 is VERTICAL) that always reports
 * vertical scrolling as allowed.
 */
package app.notice;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class RebateLayoutManager extends LinearLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    public RebateLayoutManager(Context context) {
        super(context, 1, false);
    }
}
