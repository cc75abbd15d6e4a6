/*
 * Draws a dashed grid over the five-column sign-record list. Each visible item outside the last
 * row gets a horizontal line under it. Each item outside the last column gets a vertical line on
 * its end edge, with a filled dot at that edge's bottom. The lines are drawn in onDrawOver, on top
 * of the item views, using each child's decorated bounds including margins. The column count is
 * fixed at five and has to match the grid's span count.
 */
package com.galsavel.gameapp.ui.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.Objects;

public class MoneyCardReceiveDivider extends RecyclerView.ItemDecoration {

    @NonNull
    public final Paint linePaint;
    @NonNull
    public final Paint fillPaint;

    /**
     * Reused for every child on each draw, so no Rect is allocated per frame.
     */
    public final Rect bounds = new Rect ();

    public final int circleRadius;
    public final int columnCount;

    public MoneyCardReceiveDivider(@NonNull Context context) {
        // The x2 dimension sets the stroke width, x4 the dash and gap length, and x8 the dot
        // radius.
        final int lineWidth = context.getResources ()
                .getDimensionPixelSize ( R.dimen.x2 );
        final int dashWidth = context.getResources ()
                .getDimensionPixelSize ( R.dimen.x4 );
        circleRadius = context.getResources ()
                .getDimensionPixelSize ( R.dimen.x8 );
        columnCount = 5;
        linePaint = new Paint ();
        linePaint.setDither ( true );
        linePaint.setAntiAlias ( true );
        linePaint.setStrokeWidth ( lineWidth );
        linePaint.setStyle ( Paint.Style.STROKE );
        linePaint.setColor ( Color.parseColor ( "#f9f9f9" ) );
        // Equal dash and gap lengths with a phase of 1 give evenly spaced dashes.
        linePaint.setPathEffect (
                new DashPathEffect (
                        new float[]{
                                dashWidth,
                                dashWidth,
                                dashWidth,
                                dashWidth
                        },
                        1f
                )
        );
        // Fill paint for the dots, in the same color as the lines.
        fillPaint = new Paint ();
        fillPaint.setDither ( true );
        fillPaint.setAntiAlias ( true );
        fillPaint.setStyle ( Paint.Style.FILL_AND_STROKE );
        fillPaint.setColor ( Color.parseColor ( "#f9f9f9" ) );
    }

    @Override
    public final void onDrawOver( @NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state ) {
        // requireNonNull throws if the list has no adapter yet.
        final int itemCount = Objects.requireNonNull ( parent.getAdapter () )
                .getItemCount ();
        final int childCount = parent.getChildCount ();
        // Counts the items in the last row. With 12 items, 12 % 5 = 2, so positions 10 and 11 skip
        // the bottom line. With 10 items the remainder is 0, which is treated as a full row of 5,
        // so positions 5 to 9 skip it.
        final int lastColumnCount = itemCount % columnCount == 0 ? columnCount : itemCount % columnCount;
        // dashed line under every item except those in the last row
        for ( int i = 0; i < childCount; ++i ) {
            final View view = parent.getChildAt ( i );
            // Adapter positions are compared rather than child indices, because only the visible
            // children are walked.
            final boolean lastPosition = parent.getChildAdapterPosition ( view ) >= ( itemCount - lastColumnCount );
            if ( !lastPosition ) {
                parent.getDecoratedBoundsWithMargins ( view, bounds );
                final int top = bounds.bottom;
                final int start = bounds.left;
                final int end = bounds.right;
                canvas.drawLine (
                        start,
                        top,
                        end,
                        top,
                        linePaint
                );
            }
        }
        // dashed line and a dot at the end side of every item except the last column
        for ( int i = 0, size = parent.getChildCount (); i < size; ++i ) {
            final View view = parent.getChildAt ( i );
            // In a right-to-left layout the end edge is the left side of the bounds.
            final boolean isRTL = ViewCompat.getLayoutDirection (
                    parent
            ) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // Positions 4, 9, 14 and so on end a row and get no vertical line or dot.
            final boolean lastPosition = parent.getChildAdapterPosition ( view ) % columnCount == ( columnCount - 1 );
            if ( !lastPosition ) {
                parent.getDecoratedBoundsWithMargins ( view, bounds );
                final int top = bounds.top;
                final int bottom = bounds.bottom;
                final int end = isRTL ? bounds.left : bounds.right;
                canvas.drawLine (
                        end,
                        top,
                        end,
                        bottom,
                        linePaint
                );
                // The dot sits on the bottom corner of the end edge, where the vertical and
                // horizontal lines meet.
                canvas.drawCircle (
                        end,
                        bottom,
                        circleRadius,
                        fillPaint
                );
            }
        }
    }

}
