/*
 * Draws a spinner of twelve spokes around the view's centre, with rising alpha, and rotates them
 * in 30-degree steps. A repeating ValueAnimator cycles an index from 0 to 11 every 600 ms; each
 * update stores the index and invalidates, and onDraw turns it into the rotation. The animator
 * runs while the view is visible and, when the view is registered as a lifecycle observer, between
 * resume and pause. Stopping discards the animator, so the next start builds a new one. Size and
 * colour come from styled attributes or the setters, and the view always measures as a square of
 * side size.
 */
package com.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galsavel.gameapp.R;

import attr.Styleables;

public class LoadingView extends View implements DefaultLifecycleObserver, ValueAnimator.AnimatorUpdateListener {

    public final Paint paint = new Paint();

    public int color, size;
    public int animatedValue = 0;
    public ValueAnimator animator;

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 1 is read as size (default R.dimen.x32) and index 0 as colour (default
        // gray). The array is recycled in finally even if reading throws.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.LOADING_VIEW,
                defStyleAttr, 0);
        try {
            this.size = a.getDimensionPixelSize(1,context.getResources().getDimensionPixelSize(R.dimen.x32));
            this.color = a.getInt(0, Color.GRAY);
        } finally {
            a.recycle();
        }
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startAnimation();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopAnimation();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Builds the animator on the first call; later calls only restart an existing animator that is
     * not running, so repeated calls never stack animators or listeners.
     */
    public final void startAnimation(){
        if(animator == null){
            animator = ValueAnimator.ofInt(0,11);
            animator.addUpdateListener(this);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }else{
            if(!animator.isStarted()){
                animator.start();
            }
        }
    }

    /**
     * Detaches this view and cancels. Clearing the field makes the next startAnimation build a
     * fresh animator.
     */
    public final void stopAnimation(){
        if(animator != null){
            animator.removeUpdateListener(this);
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    /**
     * requestLayout is needed because onMeasure reads size; stroke width and spoke length are
     * recomputed from size at draw time.
     */
    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        this.animatedValue = (int) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so larger or smaller layout params do not change the
        // measured square.
        setMeasuredDimension(this.size, this.size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layerId = canvas.saveLayer(0,0,getWidth(),getHeight(), null, Canvas.ALL_SAVE_FLAG);
        final int animatedValue = this.animatedValue;
        try {
            final int totalCount = 12;
            // Spoke thickness is size/12 and spoke length is size/6 in integer pixels; for
            // example, size 96 gives spokes 8 px wide and 16 px long.
            final int lineWidth = this.size / totalCount;
            final int lineHeight = this.size / 6;
            paint.setStrokeWidth(lineWidth);
            // Turns the whole wheel by animatedValue × 30 degrees, so a value of 3 turns it 90°;
            // each step moves the brightest spoke on by one position.
            canvas.rotate(animatedValue * 30,size/2f,size/2f);
            // Draw the spokes around the center, fading in one after another
            canvas.translate(size/2f,size/2f);
            // Each spoke rotates a further 30° and moves out to the edge, inset by half the stroke
            // so the round cap stays inside. It is drawn toward the centre, then translated back
            // so the next rotation is again about the centre.
            for(int i = 0; i < totalCount; ++i){
                canvas.rotate(30);
                // Alpha is (i+1)*255/12, truncated: 21 for the first spoke, rising to 255 for the
                // twelfth.
                int alpha = (int) ((i + 1) * 255f / totalCount);
                paint.setAlpha(alpha);
                canvas.translate(0, -size / 2f + lineWidth/2f);
                canvas.drawLine(0, 0, 0, lineHeight, paint);
                canvas.translate(0, size / 2f - lineWidth/2f);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Restores to the layer saved before drawing, so the rotations and translations do not
        // carry over, even when drawing throws.
        canvas.restoreToCount(layerId);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // VISIBLE starts the animation; any other visibility stops it and discards the animator.
        if(visibility == View.VISIBLE){
            startAnimation();
        }else{
            stopAnimation();
        }
    }
}
