/*
 * A text view that scrolls its own text when the text is longer than the view and keeps every
 * touch from reaching its parents.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚动的TextView
 */
public class ScrollTextView extends AppCompatTextView{

    public ScrollTextView(Context context) {
        super(context);
        // Each constructor sets the scrolling movement method; without it, text longer than the
        // view would be cut off instead of scrollable by touch.
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 消费所有触摸事件
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Super handles the touch first, so the movement method can scroll; the event is always consumed.
        super.onTouchEvent(event);
        return true;
    }
}
