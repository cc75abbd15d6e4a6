/*
 * Shows WalletBean entries as item_walletdetails_layout rows. It looks views up by id through
 * BaseViewHolder instead of using bound fields, and colours the amount by the entry's extraCode.
 */
package com.galsavel.gameapp.ui.activity.wallet.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.List;

import model.WalletBean;

public class WalletDetailsNewsAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {
  public WalletDetailsNewsAdapter(@Nullable List data) {
    super(R.layout.item_walletdetails_layout, data);
  }

  @Override
  public final void convert(@NonNull BaseViewHolder helper, WalletBean item) {
    helper.setText(R.id.tv_game_name, item.extraText);
    helper.setText(R.id.tv_createTime, item.createtime);
    helper.setText(R.id.tv_price, item.amount);
    helper.setText(R.id.tv_subtitle, item.extraLabel);
    int type = item.extraCode;
    TextView textView = (TextView) helper.getView(R.id.tv_price);
    // extraCode picks the amount colour. Values 0 or 2 give color_333333, and any other value, for
    // example 1, gives color_0fc8c8.
    textView.setTextColor(type == 2 || type == 0 ?
            getContext().getResources().getColor(R.color.color_333333) :
            getContext().getResources().getColor(R.color.color_0fc8c8));
  }
}
