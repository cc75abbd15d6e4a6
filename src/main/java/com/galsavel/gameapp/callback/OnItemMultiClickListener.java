package com.galsavel.gameapp.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * An item click listener that lets through one click per second, so a quick double tap opens a
 * screen only once.
 */
public abstract class OnItemMultiClickListener implements OnItemClickListener {
    private long lastClickTime;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            onItemMultiClickListener(adapter, view, position);
        }
    }

    public abstract void onItemMultiClickListener(BaseQuickAdapter adapter, View view, int position);
}
