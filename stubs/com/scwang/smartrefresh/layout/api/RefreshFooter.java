/*
 * Replacement for SmartRefreshLayout 1.x's RefreshFooter: the view below the content, also told
 * when there is no more data to load.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer changed its look. */
    boolean setNoMoreData(boolean noMoreData);
}
