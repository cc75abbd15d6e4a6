/*
 * A RecyclerView that claims a touch gesture once it moves more sideways than up or down, and asks
 * its parents not to intercept it. The down position is kept in downX and downY and compared on
 * each move.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {

    public float downX, downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        boolean isHandled = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算X、Y轴方向的位移
                // 经计算，如果X移动幅度大于Y移动幅度，可判定为横向滑动
                float moveX = Math.abs(e.getX() - downX);
                float moveY = Math.abs(e.getY() - downY);
                // Example: 30 px right and 10 px down gives moveX 30 > moveY 10, so the gesture is
                // claimed; equal nonzero moves are claimed too, while no movement or a mostly
                // vertical move keeps super's result.
                if (moveX == 0 && moveY == 0 || moveX < moveY) {
                    break;
                }
                // 请求本层及父辈布局不要拦截事件
                requestDisallowInterceptTouchEvent(true);
                isHandled = true;
                break;
            case MotionEvent.ACTION_UP:
                isHandled = false;
                break;
            default:
                break;
        }
        return isHandled;
    }

}
