/*
 * A ScrollView that takes a gesture from its children only while the finger moves more vertically
 * than horizontally, leaving horizontal drags to them.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {
    // 上一次触摸点的坐标
    public float _lastX = 0;
    public float _lastY = 0;

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        float curX = event.getX();
        float curY = event.getY();
        boolean result = false;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                result = false;
                // super still sees the down event, so the ScrollView records the touch start it
                // scrolls from.
                super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = curX - _lastX;
                float yDistance = curY - _lastY;
                // 纵向位移大于横向位移时拦截
                result = Math.abs(xDistance) < Math.abs(yDistance);
                break;
            case MotionEvent.ACTION_UP:
                result = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // These are updated for every action, including cancel, so each move is compared with the
        // event just before it.
        _lastX = curX;
        _lastY = curY;

        return result;
    }

}
