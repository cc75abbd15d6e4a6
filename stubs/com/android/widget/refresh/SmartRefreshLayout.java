/*
 * Replacement for the app's shrunk copy of SmartRefreshLayout (com.android.widget.refresh), the base
 * of RefreshViewLayout, written from this app's calls. It is the 1.x replacement
 * (com.scwang.smartrefresh.layout.SmartRefreshLayout: content, header, footer, pull gesture,
 * states, auto load-more, finishRefresh / finishLoadMore and their WithNoMoreData forms), with:
 *   setRefreshHeader / setRefreshFooter  the RefreshViewHeader / RefreshViewFooter, which are told
 *                          every state change (as app.model.tier.RefreshState) and the end of a
 *                          refresh/load;
 *   refreshListener        the refresh listener (its stop() is called to refresh);
 *   setOnLoadMoreListener  the load-more listener (its start() is called); turns load-more on;
 *   enableRefresh / enableLoadMore  whether refresh / load-more are on (load-more off until a
 *                          load-more listener is set);
 *   closeHeaderOrFooter()  ends whichever of refresh or load-more is running;
 *   L / W                  two more option flags the callers set; this replacement has no mode
 *                          that depends on them.
 */
package com.android.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.ui.layout.LayoutProvider;
import layout.ParamsBuilder;

public class SmartRefreshLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout
        implements LayoutProvider, ParamsBuilder {
    public boolean L;
    public boolean W;
    public Stoppable refreshListener;

    private Startable loadMoreListener;
    private RefreshViewHeader header;
    private RefreshViewFooter footer;
    private boolean headerInitialized;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(RefreshViewHeader refreshHeader) {
        header = refreshHeader;
        headerInitialized = false;
        setHeaderView(refreshHeader);
    }

    public void setRefreshFooter(RefreshViewFooter refreshFooter) {
        footer = refreshFooter;
        setFooterView(refreshFooter);
        refreshFooter.setNoMoreData(footerNoMoreData);
    }

    public void setOnLoadMoreListener(Startable listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
    }

    public void closeHeaderOrFooter() {
        if (state == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            finishRefresh();
        } else if (state == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            finishLoadMore();
        }
    }

    @Override
    protected void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.stop();
        }
        super.notifyRefresh();
    }

    @Override
    protected void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.start();
        }
        super.notifyLoadMore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (header != null && !headerInitialized) {
            headerInitialized = true;
            header.onInitialized(this, header.getMeasuredHeight(), w);
        }
    }

    @Override
    protected void onStateChanged(com.scwang.smartrefresh.layout.constant.RefreshState oldState,
                                  com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        super.onStateChanged(oldState, newState);
        app.model.tier.RefreshState from = shrunkState(oldState);
        app.model.tier.RefreshState to = shrunkState(newState);
        if (to == null) {
            return;
        }
        if (from == null) {
            from = app.model.tier.RefreshState.None;
        }
        if (header != null) {
            header.onStateChanged(this, from, to);
        }
        if (footer != null) {
            footer.onStateChanged(this, from, to);
        }
    }

    @Override
    protected void onFinished(boolean refresh, boolean success) {
        super.onFinished(refresh, success);
        if (refresh && header != null) {
            header.onFinish(this, success);
        } else if (!refresh && footer != null) {
            footer.onFinish(this, success);
        }
    }

    @Override
    protected void onNoMoreDataChanged(boolean noMoreData) {
        super.onNoMoreDataChanged(noMoreData);
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    /** The shrunk build's state for a 1.x state; null for the finish states it has no use for. */
    private static app.model.tier.RefreshState shrunkState(com.scwang.smartrefresh.layout.constant.RefreshState s) {
        switch (s) {
            case None:
                return app.model.tier.RefreshState.None;
            case PullDownToRefresh:
                return app.model.tier.RefreshState.PullDownToRefresh;
            case ReleaseToRefresh:
                return app.model.tier.RefreshState.ReleaseToRefresh;
            case Refreshing:
                return app.model.tier.RefreshState.Refreshing;
            case PullUpToLoad:
                return app.model.tier.RefreshState.PullUpToLoad;
            case ReleaseToLoad:
                return app.model.tier.RefreshState.ReleaseToLoad;
            case Loading:
                return app.model.tier.RefreshState.Loading;
            default:
                return null;
        }
    }
}
