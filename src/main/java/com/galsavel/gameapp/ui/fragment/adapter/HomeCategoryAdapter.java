/*
 * Shows each category as one row of item_home_hot_type, with the item's name in tvCategory.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import models.HomeConfig;

/**
 * @desc: 类型适配器
 */
public class HomeCategoryAdapter extends BaseQuickAdapter {
    public HomeCategoryAdapter() {
        super(R.layout.item_home_hot_type);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Each item must be a HomeConfig.TypeItem, or this cast throws.
        holder.setText(R.id.tvCategory, ((HomeConfig.TypeItem) item).getName());
    }


}
