/*
 * Handles the two action buttons of one trade-record row in AllTransactionRecordAdapter. tv_updata
 * opens TransactionPayAgainActivity with the order number and the whole TradeOrderBean as extras.
 * tv_lowerShelf forwards the order id to the adapter's clickListener. Other view ids do nothing,
 * and onRapidClick only shows a toast.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayAgainActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.TradeOrderBean;

/**
 * 交易记录的点击事件
 */
public final class TransactionRecordClickListener extends ThrottledClickListener {

    public final AllTransactionRecordAdapter adapter;
    public final TradeOrderBean item;

    public TransactionRecordClickListener(AllTransactionRecordAdapter adapter, TradeOrderBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onValidClick(View v) {

        adapter.getItemPosition(item);

        int id = v.getId();
        if (id == R.id.tv_updata) {
            // The bean goes through putExtra, so TradeOrderBean must be Serializable or
            // Parcelable; the activity reads the keys ordernumberno and item.
            adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionPayAgainActivity.class)
                    .putExtra("ordernumberno", item.getOrdernumberno())
                    .putExtra("item",item));


        } else if (id == R.id.tv_lowerShelf) {
            // Unlike the sell-order delist, no confirmation dialog is shown; the callback receives
            // the id directly.
            adapter.clickListener.onAction(item.getId());
        }
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }

}
