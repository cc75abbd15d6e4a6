/*
 * Replacement for the base of yqritc's RecyclerView-FlexibleDivider, written from this app's calls
 * (Builder(context).colorResId(..).size(..)/sizeResId(..).build()): a gap of the given size after
 * each item but the last one of its row or column, painted in the given colour (transparent by
 * default, i.e. plain spacing).
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
    }

    /** Whether the item gets no gap after it: the last item, or the last cell of a grid line. */
    protected boolean isLastInLine(RecyclerView parent, View child, boolean acrossSpans) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return true;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            if (acrossSpans) {
                return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
            }
            int lastGroup = lookup.getSpanGroupIndex(adapter.getItemCount() - 1, spanCount);
            return lookup.getSpanGroupIndex(position, spanCount) == lastGroup;
        }
        return position == adapter.getItemCount() - 1;
    }

    /** Paints the gap rectangles found by {@link #gapOf}. */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(paint.getColor()) == 0 || size <= 0) {
            return;
        }
        Rect gap = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (gapOf(parent, child, gap)) {
                canvas.drawRect(gap, paint);
            }
        }
    }

    /** Sets gap to the divider area after child; false when child has none. */
    protected abstract boolean gapOf(RecyclerView parent, View child, Rect gap);

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = Color.TRANSPARENT;
        private int size = 2;

        public Builder(Context context) {
            this.context = context;
        }

        public T colorResId(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return (T) this;
        }

        public T size(int px) {
            size = px;
            return (T) this;
        }

        public T sizeResId(int dimenRes) {
            size = context.getResources().getDimensionPixelSize(dimenRes);
            return (T) this;
        }
    }
}
