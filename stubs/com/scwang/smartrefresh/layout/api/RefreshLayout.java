/*
 * Replacement for SmartRefreshLayout 1.x's RefreshLayout: the layout as its listeners and its
 * header/footer see it.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
