/*
 * Shows a list of image URLs from a transaction detail, one per item_transaction_adapter_layout
 * row, each loaded into its icon view with corner radius 20.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import java.util.ArrayList;

/**
 * 交易详情图片列表adapter
 */

public class TransactionSellOutTobeAuditedDetailsAdapter extends BaseQuickAdapter {

    public TransactionSellOutTobeAuditedDetailsAdapter(ArrayList<String> images) {
        super(R.layout.item_transaction_adapter_layout, images);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object imgUrl) {

        // Items must be Strings; the URL is passed to ImageLoader without the empty-string prefix
        // the other adapters add.
        String url = (String) imgUrl;

        ImageLoader.loadRounded(url, (ImageView) helper.getView(R.id.icon), 20);

    }
}
