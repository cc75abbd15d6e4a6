/*
 * Replacement for akexorcist's RoundCornerProgressBar, written from this app's calls (download
 * list: setProgress(percent)): a bar with rounded ends that fills to progress out of 100.
 * Inflatable from XML; the library's XML attributes are not read (it draws in fixed colours).
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private static final float MAX = 100f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.setColor(Color.parseColor("#00BBC7"));
    }

    /** Sets the filled part, clamped to 0..100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (progress > 0) {
            rect.right = getWidth() * progress / MAX;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
