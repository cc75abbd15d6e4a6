/*
 * Wraps a single scrollable child placed inside a ViewPager2 and decides, per gesture, whether the
 * pager or the child gets the drag. On down it records the start point and asks its ancestors not
 * to intercept. On move, once the weighted distance passes the touch slop, it lets ancestors
 * intercept drags across the pager's axis. For drags along the axis, it keeps them away from the
 * pager only while the child can still scroll that way. It returns FrameLayout's default
 * interception result, so it only steers the parent chain.
 */
package com.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedRecyclerViewHost extends FrameLayout {

    public NestedRecyclerViewHost(@NonNull Context context) {
        this(context, null);
    }

    public NestedRecyclerViewHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRecyclerViewHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // touchSlop is the platform distance, in pixels, a touch must move before it counts as a
        // drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final int touchSlop;
    public float downX, downY;

    /**
     * Only the first child is consulted for scroll checks.
     */
    @Nullable
    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up the parent chain until it reaches a ViewPager2 or the root, and returns null when
     * no ViewPager2 is found.
     */
    @Nullable
    private ViewPager2 getViewPager(){
        ViewParent parent = getParent();
        if(parent instanceof ViewPager2){
            return (ViewPager2)parent;
        }
        while(!(parent instanceof  ViewPager2) && parent.getParent() != null){
            parent = parent.getParent();
        }
        return (parent instanceof  ViewPager2)? ((ViewPager2)parent): null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a ViewPager2 ancestor, no interception requests are made.
        if(getViewPager() != null) {
            int orientation = getViewPager().getOrientation();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture at its start so the pager cannot take it before the direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL);
                // movement along the pager's own axis counts half
                float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
                // For example, with a horizontal pager and a slop of 16, dx 40 and dy 10 give a
                // scaledDx of 20 and a scaledDy of 10. 20 passes the slop and dy is not the
                // larger, so the drag is treated as parallel.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        View child = getChild();
                        if (child != null) {
                            float signum = isVpHorizontal ? dx : dy;
                            // The scroll direction asked about is opposite to the finger's:
                            // dragging left (dx < 0) gives v = 1, asking whether the child can
                            // scroll further right.
                            int v = (int) -Math.signum(signum);
                            // Check child can scroll in the direction of touch.
                            boolean facedInside = false;
                            switch (orientation) {
                                case ViewPager2.ORIENTATION_HORIZONTAL:
                                    facedInside = (getChild() != null && getChild().canScrollHorizontally(v));
                                    break;
                                case ViewPager2.ORIENTATION_VERTICAL:
                                    facedInside = (getChild() != null && getChild().canScrollVertically(v));
                                    break;
                            }
                            // If the child can scroll that way it keeps the gesture; otherwise the
                            // pager may intercept and turn the page.
                            getParent().requestDisallowInterceptTouchEvent(facedInside);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);


    }
}
