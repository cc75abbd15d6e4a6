/*
 * Replacement for SmartRefreshLayout 1.x's RefreshInternal: a header or footer view, told of each
 * state change and of the end of a refresh/load.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** The refresh/load has ended; returns how long (ms) it wants to show its finished look. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
