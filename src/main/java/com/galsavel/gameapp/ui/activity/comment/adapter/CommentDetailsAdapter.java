/*
 * Supplies a list adapter over strings that inflates adapter_comment_details for each row. convert
 * writes nothing, so every row shows the layout just as it was inflated.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

/**
 * 评论详情界面适配器
 */
public class CommentDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentDetailsAdapter() {
        super(R.layout.adapter_comment_details);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, String s) {

    }

}
