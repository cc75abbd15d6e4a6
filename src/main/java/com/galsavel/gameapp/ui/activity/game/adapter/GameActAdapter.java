/*
 * Renders ActivityBean rows for a game's activity list. convert sets the title and the rebate
 * button. Both the in-progress badge and the button show only when time_state is "进行中". pid_type 0
 * means a manual rebate that can be applied for, and any other value means an automatic one. The
 * row count comes from itemCount, not from the data list.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.Calendar;

import model.ActivityBean;
import model.GameDetailsBean;
import app.click.GameActClickListener;
import app.click.RebateClickListener;

public class GameActAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    /**
     * getItemCount returns this value, which defaults to 0, so no rows show until it is set. It
     * should not exceed the data list's size.
     */
    public int itemCount;


    public GameDetailsBean listener;


    public GameActAdapter(ArrayList<ActivityBean> data,GameDetailsBean reLsitener) {
        super(R.layout.item_activity_rec_layout, data);
        listener = reLsitener;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder,ActivityBean activityBean) {
        int bType = activityBean.getBt_type_id();
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView isConductShow = (TextView) holder.getView(R.id.isConductShow);
        TextView tvRebate = (TextView) holder.getView(R.id.rebate);

        tvTitle.setText(activityBean.getTitle());

        tvTitle.setOnClickListener(new GameActClickListener(this, activityBean));
        // time_state must be non-null, and it is compared by exact text.
        isConductShow.setVisibility(activityBean.getTime_state().equals("进行中") ? View.VISIBLE : View.GONE);
        tvRebate.setVisibility(activityBean.getTime_state().equals("进行中") ? View.VISIBLE : View.GONE);

        tvRebate.setText(activityBean.getPid_type() == 0 ? "申请返利" : "自动返利");
        tvRebate.setBackgroundResource(activityBean.getPid_type() == 0 ? R.drawable.rebate_shoudong : R.drawable.rebate_zidong);

        tvTitle.setTextColor(getContext().getResources().getColor(R.color.text_main_black));

        // With pid_type other than 0 the button is disabled, so the listener set below never
        // receives clicks for that row.
        tvRebate.setClickable(activityBean.getPid_type()==0);
        tvRebate.setEnabled(activityBean.getPid_type() == 0);

        tvRebate.setOnClickListener(new RebateClickListener(this, activityBean));

        if (bType == 3) {
            //读取当前时间与结束时间，结果未使用
            long time = Calendar.getInstance().getTimeInMillis()/1000;
            int endtime = activityBean.getEndtime();
            Long result =new Long( endtime);
        }
    }
    @Override
    public final int getItemCount() {
        return  itemCount;
    }
    /**
     * Returning the position makes every row its own view type, so a view created for one position
     * is never reused at another position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }
}
