/*
 * Lists past entries as a time and a text label per row, using the same row layout as the
 * previous-day list. At first it shows at most three rows. OpenMoreOldListener changes the public
 * itemCount to expand or collapse the list, and getItemCount returns that field instead of the
 * list size.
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

import model.TextIntPair;

public class Item_olddayAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<TextIntPair> items;
    public int itemCount;

    public Item_olddayAdapter(Context context, List<TextIntPair> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Caps the starting count: 10 items show 3, 1 item shows 1, and an empty list shows no
        // rows.
        if (items.size() <= 3) {
            itemCount = items.size();
        }else {
            itemCount = 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TodayHolder todayHolder = (TodayHolder) holder;
        // count is formatted as month, day and 24-hour time, with the same pattern the other two
        // table adapters use.
        String string = CommonUtils.formatEpochSeconds(items.get(position).count,("MM月dd日 HH:mm"));
        String text = items.get(position).text;
        todayHolder.timeView.setText(string);
        todayHolder.areaView.setText(text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//item_item_opentable_lastday
        View view = inflater.inflate(R.layout.item_item_opentable_lastday, parent, false);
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
            // Here the listener is attached once, when the holder is created, so it stays across
            // rebinds. Registering it makes the time view clickable, so it absorbs taps.
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
