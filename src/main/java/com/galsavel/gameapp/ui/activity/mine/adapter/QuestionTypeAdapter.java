/*
 * Shows each QuestionType as an adapter_question_type row: an icon loaded from the type's URL
 * through ImageLoader, plus its name. No click handling is attached here, so any selection logic
 * must be added by whoever uses this adapter.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import java.util.List;

import app.setting.QuestionType;

public class QuestionTypeAdapter extends BaseQuickAdapter<QuestionType, BaseViewHolder> {
    public QuestionTypeAdapter(@Nullable List<QuestionType> data) {
        super(R.layout.adapter_question_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionType item) {
        // The icon view is rebound on every bind, so a recycled row shows the new type's image
        // rather than the previous one.
        ImageView imageView = (ImageView) helper.getView(R.id.xt_question_item_icon);
        ImageLoader.loadUrl(item.getIcon(), imageView);
        helper.setText(R.id.xt_question_item_name, item.getName());
    }
}
