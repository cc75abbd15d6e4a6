/*
 * RecyclerView adapter that shows DownloadInfo records, with one inflated adapter_my_game row per
 * entry. items starts empty, so the list shows nothing until it is filled. getItemCount reads its
 * size and onBindViewHolder reads from it by position. Each bind fills in the name, an optional
 * description label and the icon, then attaches fresh click listeners built from that record and
 * the code 11.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;

import listener.ActionClickListener;

import java.util.ArrayList;

import org.xutils.DbManager;

import app.util2.DatabaseHolder;

import app.ads.CommonUtils;

import listeners.ViewClickListener;

public class MyGameAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<DownloadInfo> items = new ArrayList<>();
    public DbManager dbManager;

    public MyGameAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dbManager = DatabaseHolder.getDatabase();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row get the parent's layout params,
        // while RecyclerView itself does the adding.
        View itemView = inflater.inflate(R.layout.adapter_my_game, parent, false);
        return new MyGameHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyGameHolder.
        MyGameHolder myholder = ((MyGameHolder) holder);
        DownloadInfo info = items.get(position);
        myholder.tvGameName.setText(info.game_name);
        // Rows are recycled, so both branches set the visibility; otherwise a label hidden or
        // shown for an earlier item would carry over.
        if (CommonUtils.isNotEmpty(info.describe)) {
            myholder.tv_game_name_label.setVisibility(View.VISIBLE);
            myholder.tv_game_name_label.setText(info.describe);
        } else {
            myholder.tv_game_name_label.setVisibility(View.GONE);
        }
        ImageLoader.loadUrl(info.icon, myholder.ivGameIcon);
        // New listeners are made on every bind so each click refers to the record now in this row,
        // not the one it showed before recycling.
        myholder.tvOpen.setOnClickListener(new ViewClickListener(info, 11));
        myholder.ll_item.setOnClickListener(new ActionClickListener(this, info, 11));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyGameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        public FilletImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        public TextView tvGameName;
        @BindView(R.id.tv_game_name_label)
        public TextView tv_game_name_label;
        @BindView(R.id.tv_open)
        public TextView tvOpen;
        @BindView(R.id.ll_item)
        public LinearLayout ll_item;
        public MyGameHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyGameAdapter$MyGameHolder_ViewBinding, so they
            // are usable right after construction.
            ButterKnife.bind(this, itemView);
        }
    }
}
