/*
 * Groups new games by launch day. Each outer row shows a day heading and hosts a nested vertical
 * RecyclerView, backed by a NewGameAdapter over that group's downInfoBeans. The caller fills the
 * public games list and must notify the adapter of changes. The heading compares each group's time
 * with the current date captured when the adapter was constructed.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.util2.CommonUtils;

import comment.CommentViewUtils;

import model.NewGameMoreTopBean;

public class MyNewGamesAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NewGameMoreTopBean> games = new ArrayList<>();
    //今日日期
    public int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Calendar.MONTH is zero-based, so 1 is added to match the month parsed with the "MM" pattern.
     */
    public int month = 1 + Calendar.getInstance().get(Calendar.MONTH);
    public int year = Calendar.getInstance().get(Calendar.YEAR);

    public MyNewGamesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GameListHolder gameListHolder = (GameListHolder) holder;
        long time = games.get(position).time;
        // Each part of the time value is read through its own date pattern, so it can be compared
        // with the current date as a plain integer.
        int tempyear = CommentViewUtils.toIntValue(time,"yyyy");
        int tempmonth = CommentViewUtils.toIntValue(time,"MM");
        int tempday = CommentViewUtils.toIntValue(time,"dd");
        // Year, month and day are compared separately. Yesterday is worked out with a calendar,
        // so it rolls back across month and year boundaries.
        Calendar yesterday = Calendar.getInstance();
        // set takes a zero-based month, hence month - 1. The month read back from the calendar is
        // zero-based as well, which is why 1 is added to it in the comparison below.
        yesterday.set(year, month - 1, dayOfMonth);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (tempyear == year && tempmonth == month && tempday == dayOfMonth){
            gameListHolder.titleView.setText("今日首发");
        } else if (tempyear == yesterday.get(Calendar.YEAR)
                && tempmonth == 1 + yesterday.get(Calendar.MONTH)
                && tempday == yesterday.get(Calendar.DAY_OF_MONTH)){
            gameListHolder.titleView.setText("昨日首发");
        }else {
            // Any other day falls back to a month-and-day label built from the same time value.
            String date = CommonUtils.formatEpochSeconds(time,("MM月dd日"));
            gameListHolder.titleView.setText(date);
        }
        // A new layout manager and inner adapter are created on every bind. A recycled holder
        // therefore never keeps showing a previous group's games.
        gameListHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        gameListHolder.recyclerView.setFocusableInTouchMode(false);
        gameListHolder.recyclerView.requestFocus();
        NewGameAdapter adapter = new NewGameAdapter(games.get(position).downInfoBeans);
        gameListHolder.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GameListHolder holder = new GameListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_game_more_top_layout, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static final class GameListHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView recyclerView;

        public GameListHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.rec_new_game_more_top);
        }
    }
}
