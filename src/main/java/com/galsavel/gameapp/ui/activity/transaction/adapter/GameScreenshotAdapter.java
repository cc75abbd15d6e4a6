/*
 * Shows the picked screenshots held in photos, each row with an image and a delete icon. setList
 * replaces the contents and addPhotos appends to them, and both end in a full refresh.
 * getItemViewType returns the position, so RecyclerView passes that position to onCreateViewHolder
 * as the view type and the click listeners made there carry it; for example, row 2 is created with
 * view type 2 and its delete listener is given 2.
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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.List;

import app.click.AdapterItemClickListener;
import app.click.ActionClickListener;

public class GameScreenshotAdapter extends RecyclerView.Adapter<GameScreenshotAdapter.ViewHolder> {

    /**
     * Holds the rows; the reference is final but the contents change through setList and
     * addPhotos.
     */
    public final ArrayList<LocalMedia> photos = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public ImageView deleteView;

        public ViewHolder(@NonNull View view) {
            super(view);
            photoView = view.findViewById(R.id.iv_photo);
            deleteView = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Replaces the shown photos with the picker's whole selection.
     */
    public final void setList(List<LocalMedia> medias) {
        // Clearing first means that passing photos itself leaves the list empty.
        photos.clear();
        addPhotos(medias);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void addPhotos(List<LocalMedia> medias) {
        // A null list makes ArrayList.addAll throw NullPointerException.
        photos.addAll(medias);
        // Rebinds every row, since no per-item insert positions are reported.
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the media's own id.
        return photos.get(position).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions and
        // onCreateViewHolder receives the position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_screenshot_layout, parent, false));

        viewHolder.deleteView.setOnClickListener(new AdapterItemClickListener(this, position, 1));
        viewHolder.photoView.setOnClickListener(new ActionClickListener(this, position, parent, 3));
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // 加载图片
        Context context = viewHolder.itemView.getContext();
        // The available path is whatever the picker reports as usable for this media, and it is
        // passed to Glide unchanged.
        String url = photos.get(position).getAvailablePath();
        ImageView imageView = viewHolder.photoView;
        // Glide is started only when the picker library's check accepts the context; otherwise the
        // row's image is left unset.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }
}
