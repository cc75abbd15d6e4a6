/*
 * Replacement for yqritc's HorizontalDividerItemDecoration (see FlexibleDividerDecoration):
 * horizontal gaps below items, between the rows of a vertical list or a grid.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library, which paints the theme's list divider when no colour is set, gaps here stay
 * unpainted unless colorResId is called.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    public HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLastInLine(parent, view, false) ? 0 : size);
    }

    @Override
    protected boolean gapOf(RecyclerView parent, View child, Rect gap) {
        if (isLastInLine(parent, child, false)) {
            return false;
        }
        int top = child.getBottom() + (int) child.getTranslationY();
        gap.set(child.getLeft(), top, child.getRight(), top + size);
        return true;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
