/*
 * Replacement for yqritc's VerticalDividerItemDecoration (see FlexibleDividerDecoration): vertical
 * gaps to the right of items, between the columns of a horizontal list or a grid.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    public VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastInLine(parent, view, true) ? 0 : size, 0);
    }

    @Override
    protected boolean gapOf(RecyclerView parent, View child, Rect gap) {
        if (isLastInLine(parent, child, true)) {
            return false;
        }
        int left = child.getRight() + (int) child.getTranslationX();
        gap.set(left, child.getTop(), left + size, child.getBottom());
        return true;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
