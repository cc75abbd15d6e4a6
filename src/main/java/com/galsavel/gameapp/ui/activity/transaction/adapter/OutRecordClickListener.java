/*
 * Handles taps on the edit and delist buttons of one sell-order row in
 * AllTransactionOutRecordAdapter. Edit goes straight to the adapter's itemListener. Delist first
 * asks for confirmation in a MillionDialog, then goes to its shelfListener. Each instance holds
 * one row's adapter and SellOrderBean, and the position is looked up only when a click arrives.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.dialog.MillionDialog;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.SellOrderBean;

/**
 * 出售商品列表的点击事件
 */
public final class OutRecordClickListener extends ThrottledClickListener {

    public final AllTransactionOutRecordAdapter adapter;
    public final SellOrderBean item;

    public OutRecordClickListener(AllTransactionOutRecordAdapter adapter, SellOrderBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onValidClick(View v) {

        // The position is resolved from the item at click time, so it follows the row even after
        // rows above it are inserted or removed; only the edit branch uses it.
        int position = adapter.getItemPosition(item);

        int id = v.getId();
        if (id == R.id.tv_updata) {
            // 修改

            adapter.itemListener.onItemAction(position, item);

        } else if (id == R.id.tv_lowerShelf) {
            // 下架

            MillionDialog millionDialog = new MillionDialog(adapter.getContext());

            millionDialog.message = "您确认要下架当前商品吗？";
            millionDialog.okText = "确认";
            millionDialog.cancelText = "取消";
            // Delisting needs confirmation: only OK calls onShelfAction, and it passes the order
            // id, not the position.
            millionDialog.okListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog is dismissed before the shelf callback runs, so the callback
                    // never sees it still on screen.
                    if (null != millionDialog) millionDialog.dismiss();

                    adapter.shelfListener.onShelfAction(item.getId());
                }
            };
            millionDialog.cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != millionDialog) millionDialog.dismiss();
                }
            };
            millionDialog.show();

        }
    }

    @Override
    public final void onRapidClick() {
        // This gives feedback only: no adapter listener is called from this method.
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
