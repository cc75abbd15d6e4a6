/*
 * Shows a vertical list of new-game sections, each a row with a title and its own nested list of
 * games. The caller fills the public arrayList and notifies the adapter. onBindViewHolder then
 * reads a section by position and hands its items to a fresh NewGameInfoAdapter. The stored
 * context builds that child adapter and its layout manager. ButterKnife fills the holder's views
 * when the holder is made.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.GameSection;
import app.home.GameItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新游列表
 */

public class HomeNewGameAdapter extends RecyclerView.Adapter {
    public ArrayList<GameSection> arrayList = new ArrayList<>();
    public Context context;

    public HomeNewGameAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeNewGameHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_new_game, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HomeNewGameHolder holder = (HomeNewGameHolder) viewHolder;
        GameSection gameSection = arrayList.get(position);
        holder.title.setText(gameSection.time);
        //子adapter
        NewGameInfoAdapter infoAdapter = new NewGameInfoAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recycler_view.setLayoutManager(manager);
        holder.recycler_view.setAdapter(infoAdapter);
        List<GameItem> items = gameSection.items;
        // Clearing first makes the child hold exactly this section's items, in their order.
        infoAdapter.arrayList.clear();
        infoAdapter.arrayList.addAll(items);
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return arrayList.size();
    }

    public static class HomeNewGameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        public HomeNewGameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
