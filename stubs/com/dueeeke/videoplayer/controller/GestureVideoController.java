/*
 * Stand-in for DKVideoPlayer's GestureVideoController: a BaseVideoController with the gesture
 * switches GameInfoActivity sets. The stand-in has no gestures, so they change nothing.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GestureVideoController extends BaseVideoController {

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureEnabled(boolean enabled) {
    }

    public void setCanChangePosition(boolean canChange) {
    }
}
