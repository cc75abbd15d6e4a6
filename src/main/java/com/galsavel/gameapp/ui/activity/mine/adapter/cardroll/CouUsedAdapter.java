/*
 * Shows used coupons in a RecyclerView. Each row comes from a FourStringBean, whose generic fields
 * map as follows: text1 to amount, text2 to start fee, text3 to expiry and text4 to range. Rows
 * have no click handling. Callers fill the public items list and notify the adapter themselves.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter.cardroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.FourStringBean;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

public class CouUsedAdapter extends RecyclerView.Adapter<CouUsedAdapter.MyViewHolder> {
    public Context context;
    /**
     * Row data source. A bean's field order must match the mapping in onBindViewHolder, or values
     * land in the wrong views.
     */
    public ArrayList<FourStringBean> items = new ArrayList<>();

    public CouUsedAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cou_used_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView amount;
        public final TextView startFee;
        public final TextView condition;
        public final TextView endTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_amount);
            startFee = itemView.findViewById(R.id.tv_startfee);
            TextView name = itemView.findViewById(R.id.tv_name);
            condition = itemView.findViewById(R.id.tv_condition);
            endTime = itemView.findViewById(R.id.tv_endtime);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FourStringBean bean = items.get(position);
        // text2 holds the start fee. "0.00" gives 无门槛, and e.g. "20.00" gives 满20.00可用.
        holder.startFee.setText("0.00".equals(bean.text2) ? "无门槛" : "满"+bean.text2 + "可用");
        holder.condition.setText("适用范围:" + bean.text4);
        holder.endTime.setText("有效期至：" + bean.text3);
        // text1 is shown as-is as the amount, with no currency prefix.
        holder.amount.setText(bean.text1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
