/*
 * Shows text-and-time rows in a RecyclerView, at most three of them at first. The visible count is
 * kept in the public itemCount field instead of being taken from the list. OpenMoreLastdayListener
 * widens that field to the full size or shrinks it back, then calls notifyDataSetChanged.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.List;

import app.util2.CommonUtils;

import model.TextIntHolder;

public class Item_lastdayAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<TextIntHolder> items;
    public int itemCount;

    public Item_lastdayAdapter(Context context, List<TextIntHolder> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        // With 5 items itemCount starts at 3, and with 2 items it is 2. So getItemCount never asks
        // onBindViewHolder for a position past the end of the list.
        if (items.size() <= 3) {
            itemCount = items.size();
        }else {
            itemCount = 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LastdayHolder lastdayHolder = (LastdayHolder) holder;
        String text = items.get(position).text;
        // count (the start time) is formatted as epoch seconds into month, day and 24-hour time.
        String string = CommonUtils.formatEpochSeconds(items.get(position).count,("MM月dd日 HH:mm"));
        lastdayHolder.timeView.setText(string);
        lastdayHolder.areaView.setText(text);
        // A listener is attached on every bind because holders are recycled. Attaching any click
        // listener also makes timeView clickable, so taps on the time are taken there.
        lastdayHolder.timeView.setOnClickListener(new EmptyClickListener());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_item_opentable_lastday, parent, false);
        return new LastdayHolder(view);
    }

    @Override
    public int getItemCount() {
        // This is the field the expand and collapse listener rewrites, not items.size(), so the
        // two can differ.
        return itemCount;
    }

    public class LastdayHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView areaView;

        public LastdayHolder(@NonNull View itemView) {
            super(itemView);
            timeView =  itemView.findViewById(R.id.gamedetails_opentable_time);
            areaView = itemView.findViewById(R.id.gamedetails_opentable_area);
        }
    }
}
