package app.transaction.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager that always reports it can scroll vertically.
 */
public final class VerticalLayoutManager extends LinearLayoutManager {

    public VerticalLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Always true, even when the content fits, so vertical scrolling is never turned off.
        return true;
    }
}
