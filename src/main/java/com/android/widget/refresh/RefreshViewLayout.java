/*
 * Sets up SmartRefreshLayout with this package's RefreshViewHeader and RefreshViewFooter installed
 * in the constructor.
 */
package com.android.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 整体刷新的布局控件
 */

public class RefreshViewLayout extends SmartRefreshLayout {

    public RefreshViewLayout(Context context) {
        this(context, null);
    }

    public RefreshViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setRefreshHeader(new RefreshViewHeader(context));
        setRefreshFooter(new RefreshViewFooter(context));

        L = true;
    }
}
