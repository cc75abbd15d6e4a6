/*
 * Lists the current day's entries, each row showing a formatted time and a text label in its own
 * row layout. Rows start capped at three. getItemCount reports the public itemCount field, which
 * OpenMoreTodayListener rewrites before calling notifyDataSetChanged to reveal all rows or fold
 * back to three.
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

import model.TextIntItem;

public class Item_todayAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<TextIntItem> items;
    public int itemCount;

    public Item_todayAdapter(Context context, List<TextIntItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        // For example, 4 items give itemCount 3, 3 items give 3, and 0 items give 0.
        if (items.size() <= 3) {
            itemCount = items.size();
        }else {
            itemCount = 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TodayHolder todayHolder = (TodayHolder) holder;
        String string = CommonUtils.formatEpochSeconds(items.get(position).count,("MM月dd日 HH:mm"));
        String text = items.get(position).text;
        todayHolder.timeView.setText(string);
        // Every row's label gets the checked background. It is set on each bind, so a recycled
        // holder always shows it.
        todayHolder.areaView.setBackgroundResource(R.drawable.gamedetails_opentable_shape_checked);
        todayHolder.areaView.setText(text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_item_opentable_today, parent, false);
        return new TodayHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class TodayHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView areaView;

        public TodayHolder(@NonNull View itemView) {
            super(itemView);
            areaView = itemView.findViewById(R.id.gamedetails_opentable_area);
            timeView =  itemView.findViewById(R.id.gamedetails_opentable_time);
            // Set once in the holder constructor. Registering a listener makes the time view
            // clickable, so it takes taps in every row.
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
