/*
 * A ScrollView that watches its scroll position and reports reaching the bottom of its content to
 * a single listener. Two flags keep each edge from being handled again on every scroll step. A
 * handler clears each flag 200 ms after it was set, so the edge can be handled again. Nothing is
 * checked while no listener is set.
 */
package com.galsavel.gameapp.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;

import com.galsavel.gameapp.uitls.LogUtils;

/**
 * 判断ScrollView滑动到顶部和底部
 */
public class ScrollerViewToEnd extends ScrollView {

    public boolean reachedTop = false;
    public boolean reachedBottom = false;
    public OnScrollToEdgeListener scrollListener;

    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    reachedTop = false;
                    break;
                case 2:
                    reachedBottom = false;
                    break;
            }
        }
    };

    public ScrollerViewToEnd(Context context) {
        super(context);
    }

    public ScrollerViewToEnd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollerViewToEnd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            LogUtils.i("CustomScrollView", "scrollY:" + getScrollY());

            // 检测顶部
            if (getScrollY() == 0) {
                if (!reachedTop) {
                    reachedTop = true;
                    // While the view stays at the top, the flag blocks repeats until this message
                    // clears it.
                    scrollHandler.sendEmptyMessageDelayed(1, 200);
                    LogUtils.d("CustomScrollView", "toStart");
                    // The activity-specific log only runs when the listener is a TransactionDetailsActivity.
                    if (scrollListener instanceof TransactionDetailsActivity) {
                        LogUtils.d(((TransactionDetailsActivity) scrollListener).tag, "交易详情：滑动到顶部");
                    }
                }
            } else {
                // 检测底部
                View contentView = getChildAt(0);
                if (contentView != null) {
                    int contentHeight = contentView.getMeasuredHeight();
                    int scrollViewHeight = getScrollY() + getHeight();
                    // The bottom counts only on exact equality. Example: content 2000 px, view 800
                    // px and scrollY 1200 give 2000 == 2000, so it is reported.
                    if (contentHeight == scrollViewHeight && !reachedBottom) {
                        reachedBottom = true;
                        scrollHandler.sendEmptyMessageDelayed(2, 200);
                        LogUtils.d("CustomScrollView", "toEnd,scrollY:" + getScrollY());
                        // Only the bottom edge reaches the listener, which loads the next page.
                        scrollListener.onScrollToEdge(this, l, t, oldl, oldt);
                    }
                }
            }
        }
    }

    /**
     * Called when the view reaches its bottom edge.
     */
    public interface OnScrollToEdgeListener {
        void onScrollToEdge(ScrollerViewToEnd scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * Takes this class's own listener type, so it is an overload and does not register a
     * View.OnScrollChangeListener.
     */
    public void setOnScrollChangeListener(OnScrollToEdgeListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
