/*
 * Binds each rebate order record (BtOrderBean) to one row of item_allstates_layout through
 * BaseQuickAdapter. convert fills the game, time, title, nickname and amount text and loads a
 * rounded icon. It then picks a status label, a color and a remark line from the item's status
 * code. Each row's go area gets a RebateItemClickListener built from this adapter and that row's
 * item.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.adapter.listener.RebateItemClickListener;
import app.util2.CommonUtils;
import app.image.ImageLoader;
import model.BtOrderBean;

import java.util.ArrayList;

public class AllStatesAdapter extends BaseQuickAdapter<BtOrderBean, BaseViewHolder> {
    public AllStatesAdapter(ArrayList<BtOrderBean> list) {
        super(R.layout.item_allstates_layout, list);
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, BtOrderBean item) {
        // tv_game_name receives the title here. The check after the switch can blank it again, so
        // that check must stay after this call.
        helper.setText(R.id.game_server, item.getGame_name())
                .setText(R.id.tv_creatTime, item.getCreatetime())
                .setText(R.id.tv_game_name, item.getTitle())
                .setText(R.id.tv_uid, "小号：" + item.getNickname())
                .setText(R.id.tv_money, "¥ " + item.getRecharge_money());
        ImageView imgIcon = helper.getView(R.id.iv_image);//游戏图标
        TextView tvOrder = helper.getView(R.id.tv_remarks);//备注
        String adminRemark = item.getAdmin_remarks();
        // The third argument, 20, is the corner radius passed to loadRounded.
        ImageLoader.loadRounded(item.getIcon(), imgIcon, 20);

        // Rows are recycled, so both branches are needed. GONE also removes the label's space when
        // the intercept text is empty, and a reused row never keeps an old label.
        TextView intercept = (TextView) helper.getView(R.id.tv_game_name_label);
        if (CommonUtils.isNotEmptyText(item.getIntercept())) {
            intercept.setVisibility(View.VISIBLE);
            intercept.setText(item.getIntercept());
        } else {
            intercept.setVisibility(View.GONE);
        }
        // Only codes 0 to 3 are handled. Any other code leaves tv_states and tv_remarks holding
        // whatever a recycled row last showed.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_states, "待审核");
                helper.setTextColor(R.id.tv_states, getContext().getResources().getColor(R.color.audited));
                // Pending rows always show the user's remark. Every branch strips the "&nbsp;"
                // entity text.
                tvOrder.setText("备注：" + item.getRemarks().toString().replaceAll("&nbsp;", ""));
                break;
            // For statuses 1 to 3, a non-empty admin remark wins over the user's remark, and each
            // status has its own prefix. For example, status 2 with admin remark "bad&nbsp;id"
            // shows the rejection-reason prefix plus "badid". When both remarks are empty, the
            // text is cleared.
            case 1:
                helper.setText(R.id.tv_states, "等待厂商发放");
                helper.setTextColor(R.id.tv_states, getContext().getResources().getColor(R.color.examine));
                if (!adminRemark.equals("")) {
                    tvOrder.setText("审核备注：" + item.getAdmin_remarks().toString().replaceAll("&nbsp;", ""));
                } else if (!item.getRemarks().equals("")) {
                    tvOrder.setText("备注：" + item.getRemarks().toString().replaceAll("&nbsp;", ""));
                } else {
                    tvOrder.setText("");
                }
                break;
            case 2:
                helper.setText(R.id.tv_states, "已驳回");
                helper.setTextColor(R.id.tv_states, getContext().getResources().getColor(R.color.reject));
                if (!adminRemark.equals("")) {
                    tvOrder.setText("驳回原因：" + item.getAdmin_remarks().toString().replaceAll("&nbsp;", ""));
                } else if (!item.getRemarks().equals("")) {
                    tvOrder.setText("备注：" + item.getRemarks().toString().replaceAll("&nbsp;", ""));
                } else {
                    tvOrder.setText("");
                }
                break;
            case 3:
                helper.setText(R.id.tv_states, "已发放");
                helper.setTextColor(R.id.tv_states, getContext().getResources().getColor(R.color.text_main_orange));
                if (!adminRemark.equals("")) {
                    tvOrder.setText("完成备注：" + item.getAdmin_remarks().toString().replaceAll("&nbsp;", ""));
                } else if (!item.getRemarks().equals("")) {
                    tvOrder.setText("备注：" + item.getRemarks().toString().replaceAll("&nbsp;", ""));
                } else {
                    tvOrder.setText("");
                }
                break;
        }
        // A title holding the four-letter text "null" is shown as blank instead.
        if(item.getTitle().equals("null")){
            helper.setText(R.id.tv_game_name,"");
        }
        // A new listener is made on every bind, so a click acts on the item now bound to this row,
        // not on the one the recycled view held before.
        RebateItemClickListener listener = new RebateItemClickListener(this, item);
        LinearLayout linearGo= (LinearLayout) helper.getView(R.id.ll_go);
        linearGo.setOnClickListener(listener);
    }
}
