/*
 * Acts as the SmartRefreshLayout footer: a centred label whose text the layout drives through
 * onStateChanged, onFinish and setNoMoreData. The noMoreData flag overrides the other two, so the
 * end-of-data text stays until setNoMoreData(false) clears it.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The load-more line under the app's lists: its text follows the layout's state, and once there is
 * no more data it says so.
 */
public class MyRefreshFooter extends LinearLayout implements RefreshFooter {
    private final TextView title;
    /**
     * While true, onStateChanged and onFinish leave the label alone.
     */
    private boolean noMoreData;

    public MyRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels for this display, used as the top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        title.setText("上拉加载更多");
        addView(title);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Returning early keeps the end-of-data message from being overwritten by pull or loading
        // states.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                title.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                title.setText("释放立即加载");
                break;
            case Loading:
                title.setText("正在加载...");
                break;
            // Any other state keeps whatever text is already shown.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            title.setText(success ? "加载完成" : "加载失败");
        }
        // The value is the delay in milliseconds before the layout closes the footer, so the done
        // or failed text stays visible for half a second.
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false when the flag is unchanged, so repeated calls don't rewrite the text.
        if (this.noMoreData == noMoreData) {
            return false;
        }
        this.noMoreData = noMoreData;
        title.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }
}
