/*
 * Shows key/value rows in the VIP tab. BaseQuickAdapter inflates item_viptab_layout for each
 * TextPair, and convert writes first into viptab_key and second into viptab_value, logging a debug
 * message on every bind.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.util2.CommonUtils;

import model.TextPair;

public class VipAdapter extends BaseQuickAdapter<TextPair, BaseViewHolder> {
    public String tag = "VipAdapter";
    public VipAdapter() {
        super(R.layout.item_viptab_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TextPair item) {
        CommonUtils.logDebug(tag, "设置vip文字~");
        holder.setText(R.id.viptab_key, item.first)
                .setText(R.id.viptab_value, item.second);
    }
}
