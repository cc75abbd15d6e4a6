package app.view;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Touch-target helpers for the pull-to-refresh header linking.
 */
public final class ViewHitUtils {

    private ViewHitUtils() {
    }

    /**
     * Whether the point (x, y) in parent's coordinates falls on the visible child; on a hit,
     * offset receives the shift from parent to child coordinates.
     */
    public static boolean hitTestChild(ViewGroup parent, View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float localX = x + parent.getScrollX() - child.getLeft();
        float localY = y + parent.getScrollY() - child.getTop();
        boolean hit = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (hit && offset != null) {
            offset.set(localX - x, localY - y);
        }
        return hit;
    }

    /**
     * Scrolling content (lists, scroll views, web views, nested-scrolling views) is a touch target
     * of its own and is not searched into.
     */
    public static boolean isIgnoredView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
