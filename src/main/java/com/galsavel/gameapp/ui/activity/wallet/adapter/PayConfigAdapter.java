/*
 * Shows recharge options in a BaseQuickAdapter list, one item_pay_config row per PayConfigBean.
 * Each holder binds its seven views with ButterKnife once, in its constructor, and convert then
 * restyles them on every bind. convert works in two passes: is_select picks colors, backgrounds
 * and the recommend icon, then is_user_define picks between a custom-amount row and a fixed-amount
 * row with bonus, recommend badge and purchase-limit label. The adapter only reflects each bean's
 * current fields, so a row changes look only after its bean changes and the row is bound again.
 */
package com.galsavel.gameapp.ui.activity.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.PayConfigBean;

import java.util.List;

public class PayConfigAdapter extends BaseQuickAdapter<PayConfigBean, PayConfigAdapter.ViewHolder> {
    /**
     * The list is handed to the base adapter as it is, and rows are drawn from it by position.
     */
    public PayConfigAdapter(List<PayConfigBean> data) {
        super(R.layout.item_pay_config, data);
        addChildClickViewIds(R.id.rl_item);
    }

    @Override
    protected void convert(ViewHolder holder, final PayConfigBean item) {

        // Clicks anywhere on the item go to the adapter's child-click listener (registered in the
        // constructor), so selection is decided by whoever sets that listener.
        // Any nonzero is_select counts as selected. Both branches restyle every view because
        // holders are recycled between items.
        if (item.getIs_select() == 0) { //未选中
            holder.rl_item.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pay_config_unchecked));
            holder.tv_money.setTextColor(getContext().getResources().getColor(R.color.color_383838));
            holder.tv_limit.setTextColor(getContext().getResources().getColor(R.color.color_FF787878));
            holder.tv_limit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_wallet_recharge_unchecked));
            holder.tv_give.setTextColor(getContext().getResources().getColor(R.color.color_FFEC4222));
            holder.tv_custom_money.setTextColor(getContext().getResources().getColor(R.color.color_FFEF522D));
            // Only the icon variant depends on selection; whether the badge shows is decided
            // further down.
            holder.iv_recommend.setImageResource(R.drawable.icon_pay_config_recommend);
        } else { //已选中
            holder.rl_item.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pay_config_checked));
            holder.tv_money.setTextColor(getContext().getResources().getColor(R.color.bai));
            holder.tv_limit.setTextColor(getContext().getResources().getColor(R.color.color_FFEC4222));
            holder.tv_limit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_wallet_recharge_checked));

            holder.tv_give.setTextColor(getContext().getResources().getColor(R.color.bai));
            holder.tv_custom_money.setTextColor(getContext().getResources().getColor(R.color.bai));
            holder.iv_recommend.setImageResource(R.drawable.icon_pay_config_recommend_select);
        }
        // Only exactly 1 means a custom amount; 0 or any other value is drawn as a fixed amount.
        if (item.getIs_user_define() == 1) {//自定义金额
            // In a custom row only tv_custom_money stays visible, and its text is left as the
            // layout gives it.
            holder.ll_fixed_money.setVisibility(View.GONE);
            holder.iv_recommend.setVisibility(View.GONE);
            holder.tv_custom_money.setVisibility(View.VISIBLE);
        } else { //固定金额
            holder.ll_fixed_money.setVisibility(View.VISIBLE);
            holder.tv_custom_money.setVisibility(View.GONE);
            // For example, recharge 100 with give 20 shows 100 with the label 送20; give 0 or below
            // hides the bonus label.
            holder.tv_money.setText(String.valueOf(item.getRecharge()));
            if (item.getGive() > 0) {
                holder.tv_give.setVisibility(View.VISIBLE);
                holder.tv_give.setText("送" + item.getGive());
            } else {
                holder.tv_give.setVisibility(View.GONE);
            }
            // The badge appears only on fixed-amount rows whose is_referee is exactly 1.
            if (item.getIs_referee() == 1) {//推荐
                holder.iv_recommend.setVisibility(View.VISIBLE);
            } else {
                holder.iv_recommend.setVisibility(View.GONE);
            }
            // 99 means no purchase limit and hides the label; any other count is printed, so
            // repurchase 3 shows 限3次 and repurchase 0 shows 限0次.
            if (item.getRepurchase() == 99) {  //不限购
                holder.tv_limit.setVisibility(View.GONE);
            } else {
                holder.tv_limit.setVisibility(View.VISIBLE);
                holder.tv_limit.setText("限" + item.getRepurchase() + "次");
            }

        }
    }

    /**
     * Passes straight to the base class, which still ends in convert for the row at that position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the base adapter builds it from the
     * inflated row view.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_give)
        TextView tv_give;
        @BindView(R.id.tv_custom_money)
        TextView tv_custom_money;
        @BindView(R.id.tv_limit)
        TextView tv_limit;
        @BindView(R.id.ll_fixed_money)
        LinearLayout ll_fixed_money;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        ViewHolder(View view) {
            super(view);
            // The fields used by convert are filled here, once per holder; without this call each
            // of them stays null.
            ButterKnife.bind(this, view);
        }
    }
}
