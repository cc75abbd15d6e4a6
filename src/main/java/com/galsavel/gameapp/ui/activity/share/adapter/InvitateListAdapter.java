/*
 * Shows a list of four-string invitation records as list rows. The adapter starts with an empty
 * list that callers fill through the public items field. Each bind copies the first to fourth
 * strings into the name, invite id, time and money views of a holder, which looks those views up
 * once in its constructor.
 */
package com.galsavel.gameapp.ui.activity.share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.List;

import app.advance.StringQuadB;

public class InvitateListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds name, invite id, time and money in the first to fourth slots.
     */
    public List<StringQuadB> items;

    public InvitateListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root layout params from XML are dropped.
        View view = View.inflate(context, R.layout.activity_invitate_list_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.name.setText(items.get(position).first);
        viewHolder.inviteId.setText(items.get(position).second);
        viewHolder.time.setText(items.get(position).third);
        // The amount gets a yen prefix, e.g. fourth "8" is shown as "￥8".
        viewHolder.money.setText("￥" + items.get(position).fourth);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, inviteId, time, money;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view lookups run once per holder, so binding only sets text.
            name = itemView.findViewById(R.id.invitate_name);
            inviteId = itemView.findViewById(R.id.invitate_id);
            time = itemView.findViewById(R.id.invitate_time);
            money = itemView.findViewById(R.id.invitate_money);
        }
    }
}
