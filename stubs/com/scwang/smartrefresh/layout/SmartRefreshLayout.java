/*
 * Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from this app's calls:
 * a layout holding one content view (the child from XML) with a header above it and a footer below
 * it. Pulling the content down past the header's height and letting go refreshes (state
 * Refreshing, header shown, OnRefreshListener called); pulling up at the end of the content, or
 * scrolling a RecyclerView to its end, loads more (state Loading, footer shown, OnLoadMoreListener
 * called) while load-more is on and there is more data. finishRefresh()/finishLoadMore() end them;
 * the ...WithNoMoreData forms also stop further loading until a refresh finishes. The header and
 * footer are told each state change. Inflatable from XML (the library's XML attributes are not
 * read). com.android.widget.refresh.SmartRefreshLayout (the shrunk copy) builds on this class.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** How far the content moves per pixel dragged. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * headerView and footerView stay null until setRefreshHeader or setRefreshFooter is called,
     * where the library falls back to a default header and footer.
     */
    protected View headerView;
    protected View footerView;
    protected View contentView;
    protected RefreshState state = RefreshState.None;
    public boolean enableRefresh = true;
    public boolean enableLoadMore;
    protected boolean footerNoMoreData;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    private int spinner;
    private boolean dragging;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- configuration ----

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        setHeaderView(header.getView());
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
        setFooterView(footer.getView());
        footer.setNoMoreData(footerNoMoreData);
        return this;
    }

    protected void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        footerNoMoreData = noMoreData;
        onNoMoreDataChanged(noMoreData);
        return this;
    }

    /** Whether pulling down may refresh. */
    protected boolean isRefreshEnabled() {
        return enableRefresh;
    }

    /** Whether loading more is on. */
    protected boolean isLoadMoreEnabled() {
        return enableLoadMore;
    }

    // ---- finishing ----

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            onFinished(true, true);
            // The header collapses at once here, without the library's pause that shows the
            // finished state before it animates back.
            setSpinner(0);
            setState(RefreshState.None);
        }
        setNoMoreData(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            onFinished(false, true);
            setSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        setNoMoreData(true);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- hooks for the header, footer and listeners (the shrunk copy adds its own) ----

    protected void onStateChanged(RefreshState oldState, RefreshState newState) {
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, oldState, newState);
        }
    }

    protected void onFinished(boolean refresh, boolean success) {
        if (refresh && refreshHeader != null) {
            refreshHeader.onFinish(this, success);
        } else if (!refresh && refreshFooter != null) {
            refreshFooter.onFinish(this, success);
        }
    }

    protected void onNoMoreDataChanged(boolean noMoreData) {
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
    }

    protected void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    protected void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---- state ----

    protected void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            onStateChanged(oldState, newState);
        }
    }

    private void startRefresh() {
        setSpinner(height(headerView));
        setState(RefreshState.Refreshing);
        notifyRefresh();
    }

    private void startLoadMore() {
        if (state != RefreshState.None || !isLoadMoreEnabled() || footerNoMoreData) {
            return;
        }
        setSpinner(-height(footerView));
        setState(RefreshState.Loading);
        notifyLoadMore();
    }

    /**
     * The offset is applied at once as a translation of every child, with no animation, where the
     * library animates the spinner to its target.
     */
    private void setSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    // ---- layout ----

    private View content() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    if (child instanceof RecyclerView) {
                        ((RecyclerView) child).addOnScrollListener(endWatcher);
                    }
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        int wantedHeight = height;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                wantedHeight = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            headerView.measure(childWidth, unbounded);
        }
        if (footerView != null) {
            footerView.measure(childWidth, unbounded);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top, right, bottom);
        }
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), right, top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, right, bottom + footerView.getMeasuredHeight());
        }
        setSpinner(spinner);
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || state != RefreshState.None) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                boolean pullDown = dy > touchSlop && isRefreshEnabled() && !content.canScrollVertically(-1);
                boolean pullUp = dy < -touchSlop && isLoadMoreEnabled() && !footerNoMoreData
                        && !content.canScrollVertically(1);
                dragging = pullDown || pullUp;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int offset = (int) ((event.getY() - downY) * DRAG_RATE);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (offset > 0) {
                    setSpinner(offset);
                    setState(offset >= height(headerView) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    setSpinner(offset);
                    setState(-offset >= height(footerView) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.None);
                    startLoadMore();
                } else {
                    setSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
