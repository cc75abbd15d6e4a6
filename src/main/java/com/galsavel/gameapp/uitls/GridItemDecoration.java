/*
 * Reserves and paints a divider in front of every RecyclerView item except the one at layout
 * position 0, using a single Drawable. getItemOffsets opens a gap the size of the drawable's
 * intrinsic height (vertical) or width (horizontal), and onDrawOver later paints the drawable into
 * that same gap for each visible child. Both methods do nothing when the drawable is null, and
 * both must filter positions and orientation the same way so the painted divider lines up with the
 * reserved space.
 */
package com.galsavel.gameapp.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的分割线，除第一项外在每一项前留出分割线的间隔
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable dividerDrawable;
    /**
     * Defaults to vertical; any value other than LinearLayout.VERTICAL or HORIZONTAL makes both
     * methods reserve and draw nothing.
     */
    private int orientation = LinearLayout.VERTICAL;

    public GridItemDecoration(Context context, int res) {
        dividerDrawable = ContextCompat.getDrawable(context, res);
    }

    public GridItemDecoration(Context context, int res, int orientation) {
        dividerDrawable = ContextCompat.getDrawable(context, res);
        this.orientation = orientation;
    }

    public GridItemDecoration(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }

        // Position 0 and any negative position get no gap, so dividers appear only between items,
        // never above the first.
        if (parent.getChildLayoutPosition(view) < 1) {
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            outRect.top = dividerDrawable.getIntrinsicHeight();
        } else if (orientation == LinearLayout.HORIZONTAL) {
            outRect.left = dividerDrawable.getIntrinsicWidth();
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }

        // Drawn after the children, only into the gap reserved for each item in getItemOffsets.
        int childCount = parent.getChildCount();
        int right = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = parent.getPaddingLeft() + child.getPaddingLeft();
            int bottom = child.getTop() - params.topMargin;
            // The divider ends at the child's top edge minus its top margin; e.g. child top 200,
            // margin 0 and intrinsic height 2 give bounds from 198 to 200, matching the top offset
            // reserved in getItemOffsets.
            int top = bottom - dividerDrawable.getIntrinsicHeight();
            int parentTop = child.getTop() + params.topMargin;
            int parentBottom = child.getBottom() + params.bottomMargin;
            int childRight = child.getLeft() - params.leftMargin;
            int childLeft = childRight - dividerDrawable.getIntrinsicWidth();

            if (parent.getChildLayoutPosition(child) < 1) {
                continue;
            }
            if (orientation == LinearLayout.VERTICAL) {
                dividerDrawable.setBounds(childRight, top, child.getRight() + params.rightMargin, bottom);
                dividerDrawable.draw(c);
            } else if (orientation == LinearLayout.HORIZONTAL) {
                // Horizontal dividers fill the reserved left gap, spanning the child's height
                // extended by its top and bottom margins.
                dividerDrawable.setBounds(childLeft, parentTop, childRight, parentBottom);
                dividerDrawable.draw(c);
            }
        }
    }
}
