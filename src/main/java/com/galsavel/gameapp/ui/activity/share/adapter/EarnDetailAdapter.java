/*
 * Shows a list of four-string records as rows of an earnings detail list. onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder copies the first to fourth strings into
 * the type, account, time and money text views. Callers fill the public items list directly, and
 * getItemCount reads its size on each call.
 */
package com.galsavel.gameapp.ui.activity.share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.advance.StringQuadA;

import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.List;

public class EarnDetailAdapter extends RecyclerView.Adapter {
    /**
     * Used only for inflating rows.
     */
    public Context context;
    public List<StringQuadA> items;

    public EarnDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the row XML are not applied to the
        // inflated row.
        View view = View.inflate(context, R.layout.activity_earn_detail_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Each bind reads the record at this position again, so the list must not shrink without
        // the adapter being told.
        viewHolder.type.setText(items.get(position).first);
        viewHolder.account.setText(items.get(position).second);
        viewHolder.time.setText(items.get(position).third);
        // Money is shown with a yen sign, e.g. fourth "12.50" shows "￥12.50"; the trailing empty
        // string adds nothing.
        viewHolder.money.setText("￥" + items.get(position).fourth + "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView type, account, time, money;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_type);
            account = itemView.findViewById(R.id.tv_account);
            time = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_money);
        }
    }
}
