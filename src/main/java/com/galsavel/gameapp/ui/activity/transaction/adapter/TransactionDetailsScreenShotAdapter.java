/*
 * Plain RecyclerView adapter for a strip of screenshot URLs on a transaction detail screen. Each
 * bind logs the URL, has Glide decode it as a bitmap with a placeholder, an error image and a
 * center crop, and hands the result to a ScreenShotTarget that rounds the corners. The tap
 * listener receives this adapter, the row position and a fixed 2. The list is held by reference,
 * so the caller must notify the adapter after changing it.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galsavel.gameapp.R;

import java.util.ArrayList;

import app.click.AdapterItemClickListener;
import app.util2.CommonUtils;

/**
 * 详情截图
 */
public class TransactionDetailsScreenShotAdapter extends RecyclerView.Adapter {

    public String tag = "Detailsdetails_screenshotAdapter";
    public Context context;
    /**
     * The row count comes straight from this list, so a null list fails in getItemCount.
     */
    public ArrayList<String> screenShots;

    public TransactionDetailsScreenShotAdapter(Context context, ArrayList<String> screenShots) {
        this.context = context;
        this.screenShots = screenShots;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing true would
        // give the view a parent twice and fail.
        return new ScreenShotViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gamedetails_details_screenshot, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        ScreenShotViewHolder holder = (ScreenShotViewHolder) viewHolder;

        CommonUtils.logDebug(tag, "获取当前截图：" + screenShots.get(position));

        // The same placeholder covers both loading and failure, so a recycled row shows it until
        // the new bitmap arrives or the load fails.
        Glide.with(context).asBitmap().load(screenShots.get(position))
                .placeholder(R.drawable.placeholder_game)
                .error(R.drawable.placeholder_game)
                .transform(new CenterCrop())
                .into(new ScreenShotTarget(this, holder.imageView, holder));

        // The position is captured at bind time; if items shift without a rebind, the listener
        // reports the old index.
        holder.imageView.setOnClickListener(new AdapterItemClickListener(this, position, 2));
    }

    @Override
    public final int getItemCount() {
        return screenShots.size();
    }

    /**
     * Looks up the single ImageView once per inflated row so binds avoid findViewById.
     */
    public static final class ScreenShotViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ScreenShotViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.details_details_screen_iv_img);
        }
    }
}
