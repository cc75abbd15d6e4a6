/*
 * Vertical, non-reversed LinearLayoutManager whose canScrollVertically reports vertical scrolling
 * as allowed on every call, whatever the base class would decide.
 */
package app.wallet.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 允许垂直滚动的纵向布局管理器
 */
public final class VerticalLinearLayoutManager extends LinearLayoutManager {

    public VerticalLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }
}
