/*
 * A vertical, non-reversed linear layout manager whose canScrollVertically returns false, so the
 * list it lays out does not scroll on its own.
 */
package app.transaction.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager extends LinearLayoutManager {

    public NonScrollLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
