package app.header;

import android.view.View;

/**
 * Tells whether the content is at one of its ends, so the header (top) or the footer (bottom) may
 * be pulled into view.
 */
public final class HeaderVisibilityChecker {

    /**
     * True once the content cannot scroll further up.
     */
    public final boolean isUpVisible(View content) {
        return !content.canScrollVertically(-1);
    }

    /**
     * True once the content cannot scroll further down.
     */
    public final boolean isDownVisible(View content) {
        return !content.canScrollVertically(1);
    }
}
