/*
 * Shows Slot entries in a RecyclerView, each with a count, a code text and an action label whose
 * wording and colors follow the slot's limit value. Lists go in through submitWithPadding, which
 * tops them up to at least 20 rows, and are compared with Slot.diffCallback. Each bind posts
 * runnables to the row's views, so part of the row setup runs after the current layout pass rather
 * than inside onBindViewHolder.
 */
package com.galsavel.gameapp.ui.card.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ActionClickListener;

import app.task2.DispatchRunnable;

import app.data.Slot;

public class MoneyCardReceiveAdapter extends ListAdapter<Slot, MoneyCardReceiveAdapter.ViewHolder> {

    public ReceiveListener listener;

    public MoneyCardReceiveAdapter() {
        super(Slot.diffCallback);
    }

    // Pads the list with placeholder slots up to 20 entries.
    public final void submitWithPadding(List<Slot> items) {
        // Copies into a new list, so the caller's list is left unchanged and the differ gets a
        // fresh instance. Example: 3 items gain 17 entries built with Slot(false), for 20 in
        // total; 25 items are submitted as they are and are never trimmed.
        final List<Slot> temp = new ArrayList<>(items);
        for (int i = temp.size(); i < 20; i++) {
            temp.add(new Slot(false));
        }
        super.submitList(temp);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Slot item = getItem(position);

        // A count of 5 shows as "+5".
        holder.number.setText(String.format("+%d", item.count));
        holder.date.setText(item.code);

        // Limits 2 and 4 get the highlighted number background and a posted task on the container.
        // Every other limit clears the container background, so a recycled row does not keep the
        // background from an earlier binding.
        if (item.limit == 2 || item.limit == 4) {
            holder.container.post(new app.task2.TaskByKind(this, holder, 6));
            holder.number.setBackgroundResource(R.drawable.img_money_card_number_sel);
        } else {
            holder.container.setBackground(null);
            holder.number.setBackgroundResource(R.drawable.img_money_card_number_opt);
        }

        // Visibility comes from the enabled flag, but limit 4 in the switch below forces the row
        // visible regardless.
        holder.container.setVisibility(item.enabled ? View.VISIBLE : View.INVISIBLE);

        // Limits 1 to 4 each set the label and text colors. Any other value matches no case and
        // leaves the label and colors as the recycled holder last had them.
        switch (item.limit) {
            case 1:
                holder.action.setText("已领取");
                holder.action.setTextColor(Color.WHITE);
                holder.date.setTextColor(Color.parseColor("#8A8A8A"));
                holder.number.setTextColor(Color.parseColor("#8A8A8A"));
                break;
            case 2:
                holder.action.setText("可领取");
                holder.action.setTextColor(Color.WHITE);
                holder.date.setTextColor(Color.parseColor("#FFB500"));
                holder.number.setTextColor(Color.parseColor("#693E02"));
                break;
            case 3:
                holder.action.setText("未领取");
                holder.action.setTextColor(Color.parseColor("#787878"));
                holder.date.setTextColor(Color.parseColor("#8A8A8A"));
                holder.number.setTextColor(Color.parseColor("#8A8A8A"));
                break;
            case 4:
                holder.action.setText("待领取");
                holder.container.setVisibility(View.VISIBLE);
                holder.action.setTextColor(Color.parseColor("#FFB500"));
                holder.date.setTextColor(Color.parseColor("#333333"));
                holder.number.setTextColor(Color.parseColor("#693E02"));
                break;
        }

        // Posted after the switch, so it runs once the label text and colors above are in place.
        holder.action.post(new DispatchRunnable(this, holder, item, 1));
        // The arguments go adapter, item, position, unlike the position-before-item order in
        // MoneyCardAdapter; the trailing number is passed through as given.
        holder.container.setOnClickListener(new ActionClickListener(this, item, position, 5));
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_money_card_receive, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout container;
        public final TextView number;
        public final TextView date;
        public final TextView action;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.money_card_container);
            number = itemView.findViewById(R.id.money_card_number);
            date = itemView.findViewById(R.id.money_card_date);
            action = itemView.findViewById(R.id.money_card_action);
        }
    }

    public interface ReceiveListener {

    }
}
