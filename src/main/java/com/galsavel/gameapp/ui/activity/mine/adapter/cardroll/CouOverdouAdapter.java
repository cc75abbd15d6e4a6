/*
 * Shows expired coupons in a RecyclerView. Each row is filled from an OverdueCouponBean with the
 * same amount, start-fee, range and expiry texts as the not-used list. It uses its own row layout
 * and attaches no click handling. The public items list is the only data source and is filled by
 * the caller.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter.cardroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.OverdueCouponBean;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

public class CouOverdouAdapter extends RecyclerView.Adapter<CouOverdouAdapter.MyViewHolder> {
    public Context context;
    /**
     * Empty by default. Its size is the row count, and position indexes straight into it.
     */
    public ArrayList<OverdueCouponBean> items = new ArrayList<>();

    public CouOverdouAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cou_overdou_layout, parent, false);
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
        OverdueCouponBean bean = items.get(position);
        holder.amount.setText(bean.getAmount());
        // The exact string "0.00" shows 无门槛. Anything else, e.g. "100.00", shows 满100.00可用.
        holder.startFee.setText("0.00".equals(bean.getStartfee()) ? "无门槛" : "满"+bean.getStartfee() + "可用");
        holder.condition.setText("适用范围:" + bean.getRange());
        // The expiry prefix here uses a full-width colon, unlike the not-used list.
        holder.endTime.setText("有效期至：" + bean.getEndtime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
