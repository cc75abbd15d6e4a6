/*
 * A ScrollView that shows a ranking fragment's floating tab bar once the scroll offset passes the
 * banner's height, and hides it otherwise. This check runs on every scroll change. The listener is
 * stored as a ScrollListener but read as a RankingScrollCallback, and the banner and tab bar are
 * reached through that callback's fragment.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.fragment.listener.RankingScrollCallback;

import app.util2.CommonUtils;

/**
 * 滚动超过轮播图高度时显示悬浮的标签栏
 */
public class ApiScrollView extends ScrollView {
    public ScrollListener scrollListener;

    public ApiScrollView(Context context) {
        super(context);
    }

    public ApiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApiScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener, only the base scroll handling runs. A listener that is set must be a
        // RankingScrollCallback, or the cast fails.
        if (scrollListener != null) {
            RankingScrollCallback callback = (RankingScrollCallback) scrollListener;
            int height = callback.fragment.rankingCardbanner.getHeight();
            CommonUtils.logError(callback.fragment.tag, "" + height);
            // For example, with a 300 px banner, t = 301 shows the bar and t = 300 hides it.
            if (t > height) {
                callback.fragment.mRankingTablayoutLoder.setVisibility(VISIBLE);
            } else {
                callback.fragment.mRankingTablayoutLoder.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置滚动接口
     */
    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 监听滑动的接口
     */
    public interface ScrollListener {
    }

}
