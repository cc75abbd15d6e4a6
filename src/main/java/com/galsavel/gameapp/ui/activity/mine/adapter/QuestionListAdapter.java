/*
 * Shows ConfigRecord question entries as numbered rows in adapter_question_list_item, with the
 * title numbered from its position and the detail as the body text.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.setting.ConfigRecord;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<ConfigRecord, BaseViewHolder> {
    public QuestionListAdapter(@Nullable List<ConfigRecord> data) {
        super(R.layout.adapter_question_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigRecord item) {
        // The position is looked up from the item itself and shown 1-based, so the third entry
        // reads "3." followed by its title.
        int pos = getItemPosition(item);
        helper.setText(R.id.xt_question_list_item_title, (pos+1)+"."+item.title)
                .setText(R.id.xt_question_list_item_content, item.detail);
    }
}
