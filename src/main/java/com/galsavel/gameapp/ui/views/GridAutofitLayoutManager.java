/*
 * A grid layout manager that sets its span count to the available width, or height when
 * horizontal, divided by a fixed 48 dp column, working it out on the first layout pass where the
 * size is known.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制GridView的列宽
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    public int columnWidth;
    public boolean needsSpanCountUpdate;

    /**
     * 列宽48dp
     */
    public GridAutofitLayoutManager(Context context) {
        super(context, 1, RecyclerView.VERTICAL, false);
        needsSpanCountUpdate = true;
        int newColumnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, context.getResources().getDisplayMetrics());
        // columnWidth starts at 0, so any positive converted width is taken here.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsSpanCountUpdate = true;
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        if (needsSpanCountUpdate && columnWidth > 0 && width > 0 && height > 0) {
            int desiredSpace = (getOrientation() == VERTICAL) ?
                    width - getPaddingRight() - getPaddingLeft() :
                    height - getPaddingTop() - getPaddingBottom();
            // Example: 1080 px width, no padding and 3x density give 144 px columns and 1080 / 144
            // = 7 spans; a view narrower than one column still gets 1.
            int spanCount = Math.max(1, desiredSpace / columnWidth);
            setSpanCount(spanCount);
            needsSpanCountUpdate = false;
        }
        super.onLayoutChildren(recycler, state);
    }

}
