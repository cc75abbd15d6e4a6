/*
 * Handles a tap on a withdrawal amount row. It reaches the activity through the adapter's
 * listener, which must be a WithdrawalMoneyCallback, and clears the highlight from every holder
 * that adapter has recorded. It then highlights the tapped view, parses that view's tag into the
 * activity's advanceMoney, and asks the activity to refresh its fee text for that amount.
 */
package com.galsavel.gameapp.ui.activity.share.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.share.WithdrawalActivity;

import java.util.Iterator;

import alnono.WithdrawalMoneyCallback;

public final class WithdrawalClickListener implements View.OnClickListener {

    public final WithdrawalAdapter adapter;

    public WithdrawalClickListener(WithdrawalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalAdapter.WithdrawalListener listener = adapter.listener;
        // The cast fails with ClassCastException if the listener is not a WithdrawalMoneyCallback.
        Iterator iterator = ((WithdrawalMoneyCallback) listener).activity.adapter.selectedHolders.iterator();
        // 迭代器遍历所有的子项
        while (iterator.hasNext()) {
            WithdrawalAdapter.MyViewHolder item = (WithdrawalAdapter.MyViewHolder) iterator.next();
            // Every recorded row is reset first, so that only the tapped row ends up highlighted.
            item.moneyView.setBackgroundResource(R.drawable.bg_withdrawal_money_shape);
            item.moneyView.setTextColor(Color.parseColor("#333333"));
        }
        TextView clickMoneyView = (TextView) view;
        ((WithdrawalMoneyCallback) listener).activity.adapter.highlightSelected(clickMoneyView);
        // The tag holds the bare amount string set by the adapter, e.g. "100" parses to 100.0; a
        // non-numeric tag throws NumberFormatException.
        double parseDouble = Double.parseDouble(String.valueOf(clickMoneyView.getTag()));
        ((WithdrawalMoneyCallback) listener).activity.advanceMoney = parseDouble;
        WithdrawalActivity activity = ((WithdrawalMoneyCallback) listener).activity;
        // The fee text is updated after advanceMoney is stored, and it is passed that stored
        // value.
        activity.updateFeeText(activity.advanceMoney);
    }
}
