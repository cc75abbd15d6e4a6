/*
 * Stand-in for DKVideoPlayer's GestureVideoController: a BaseVideoController whose horizontal
 * drags seek (when gestures and position changes are enabled), across the whole duration over the
 * view's width.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public abstract class GestureVideoController extends BaseVideoController {
    private boolean gestureEnabled = true;
    private boolean canChangePosition = true;
    private float downX;
    private boolean dragging;

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setCanChangePosition(boolean canChange) {
        canChangePosition = canChange;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled || !canChangePosition || mPlayer == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || Math.abs(event.getX() - downX) > getWidth() / 20f;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    long delta = (long) ((event.getX() - downX) / getWidth() * mPlayer.getDuration());
                    long target = Math.max(0, Math.min(mPlayer.getDuration(), mPlayer.getCurrentPosition() + delta));
                    mPlayer.seekTo(target);
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
