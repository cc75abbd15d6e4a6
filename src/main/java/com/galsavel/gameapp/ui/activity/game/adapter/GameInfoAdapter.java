/*
 * Shows one screenshot per URL in imageUrls, loaded with rounded corners. Each image gets a click
 * listener carrying this adapter and the row position.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.List;

import app.click.AdapterItemClickListener;
import app.image.ImageLoader;

public class GameInfoAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held as given and read on every bind and count, so changing it needs a matching notify call
     * on this adapter.
     */
    public List<String> imageUrls;

    public GameInfoAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gamedetails_details_screenshot, parent, false);
        return new ScreenshotHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ScreenshotHolder imageHolder = (ScreenshotHolder) holder;
        String imageUrl = imageUrls.get(position);
        // The trailing 5 is the corner radius passed to ImageLoader.
        ImageLoader.loadRounded(imageUrl, imageHolder.imageView, 5);
        //设置点击监听器
        imageHolder.imageView.setOnClickListener(new AdapterItemClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    public static final class ScreenshotHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ScreenshotHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.details_details_screen_iv_img);
        }
    }
}
