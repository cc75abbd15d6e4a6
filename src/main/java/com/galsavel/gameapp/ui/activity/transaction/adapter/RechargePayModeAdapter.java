/*
 * Lists the payment entries of a recharge detail, one PayLogItem per
 * item_rechargedetails_paymode_layout row, with convert writing the pay method name and the
 * amount.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import order.PayLogItem;

import java.util.ArrayList;

/**
 * 充值详情
 */
public class RechargePayModeAdapter extends
        BaseQuickAdapter {

    /**
     * One row per PayLogItem, showing its payCodeName and amount.
     */
    public RechargePayModeAdapter(ArrayList<PayLogItem> items) {
        super(R.layout.item_rechargedetails_paymode_layout, items);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {

        // The base adapter is untyped, so a list holding anything other than PayLogItem fails with
        // ClassCastException at bind time.
        PayLogItem paylogitem = (PayLogItem) item;

        helper.setText(R.id.tv_paymode, paylogitem.payCodeName)
                .setText(R.id.tv_paynum, paylogitem.amount);
    }
}
