/*
 * A top-to-bottom LinearLayoutManager for MyPlatFormActivity's record list, whose
 * canScrollVertically always returns true.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticalLinearLayoutManager extends LinearLayoutManager { //LinearLayoutManager是系统写好的线性布局管理器
        public VerticalLinearLayoutManager(Context context) {
            // false keeps items ordered from the top rather than from the end.
            super(context, RecyclerView.VERTICAL, false);
        }

        @Override
        public boolean canScrollVertically() { //重写canScrollVertically()，返回true
            return true;
        }
    }
