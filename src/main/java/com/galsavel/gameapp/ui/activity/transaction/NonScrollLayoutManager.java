/*
 * A horizontal linear layout manager, not reversed, that refuses vertical scrolling; the details
 * screen uses it to lay screenshots out in a single row.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager extends LinearLayoutManager {
    public NonScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    //禁止竖直滚动
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
