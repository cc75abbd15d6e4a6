/*
 * Shows not-yet-used coupons in a RecyclerView. Each row is inflated from a fixed layout, and its
 * holder caches four text views plus a clickable container. Binding fills those views from the
 * NotUsedCouponBean at that position. Callers fill the public items list directly, and this class
 * never calls a notify method itself, so whoever edits the list must tell the adapter. Tapping a
 * row passes that row's bean to CouNotUsedItemClickListener.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter.cardroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.NotUsedCouponBean;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

public class CouNotUsedAdapter extends RecyclerView.Adapter<CouNotUsedAdapter.MyViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a caller adds beans. Binding reads only from
     * this list.
     */
    public ArrayList<NotUsedCouponBean> items = new ArrayList<>();

    public CouNotUsedAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cou_not_used_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout itemLayout;
        public final TextView amount;
        public final TextView startFee;
        public final TextView condition;
        public final TextView endTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            amount = itemView.findViewById(R.id.tv_amount);
            startFee = itemView.findViewById(R.id.tv_startfee);
            condition = itemView.findViewById(R.id.tv_condition);
            endTime = itemView.findViewById(R.id.tv_endtime);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NotUsedCouponBean bean = items.get(position);
        holder.amount.setText(bean.getAmount());
        // Only the exact string "0.00" shows the no-minimum label 无门槛. Any other value, e.g.
        // "50.00", renders as 满50.00可用, and so do "0" or "0.0".
        holder.startFee.setText("0.00".equals(bean.getStartfee()) ? "无门槛" : "满"+bean.getStartfee() + "可用");
        holder.condition.setText("适用范围:" + bean.getRange());
        holder.endTime.setText("有效期至:" + bean.getEndtime());

        // A fresh listener is made on every bind and captures this row's bean, so a recycled
        // holder opens the coupon it currently shows.
        holder.itemLayout.setOnClickListener(new CouNotUsedItemClickListener(this,bean));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
