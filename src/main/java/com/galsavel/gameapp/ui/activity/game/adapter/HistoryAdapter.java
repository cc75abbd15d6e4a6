/*
 * Binds each ActivityBean row of adapter_history_item to its title text, with no click handling
 * here.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import model.ActivityBean;

public class HistoryAdapter extends BaseQuickAdapter {
    public HistoryAdapter() {
        super(R.layout.adapter_history_item);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object o) {
        // Data items must be ActivityBean. Any other type fails this cast when bound.
        ActivityBean bean = ((ActivityBean) o);
        holder.setText(R.id.tvContent, bean.getTitle());
    }
}
