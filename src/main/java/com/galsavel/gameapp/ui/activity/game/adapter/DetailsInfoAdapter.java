/*
 * Creates view holders for item_gamedetails_info_rec rows through a plain RecyclerView adapter.
 * getItemCount and onBindViewHolder both throw NullPointerException instead of returning data. Any
 * RecyclerView given this adapter therefore throws as soon as it asks for the item count.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

public class DetailsInfoAdapter  extends RecyclerView.Adapter {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating with attachToRoot false applies the parent's layout params but leaves it to
        // RecyclerView to add the view.
        InfoViewHolder viewHolder = new InfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gamedetails_info_rec, viewGroup, false));

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        InfoViewHolder holder = (InfoViewHolder) viewHolder;
        //没有数据源
        throw new NullPointerException();
    }

    @Override
    public final int getItemCount() {
        //没有数据源
        throw new NullPointerException();
    }

    /**
     * Looks up the four child views once per holder at creation, so binding can reuse them.
     * findViewById gives null for any id missing from the inflated layout.
     */
    public static final class InfoViewHolder extends RecyclerView.ViewHolder{
        TextView textViewTitle;

        TextView textViewContent;

        ImageView imageView;

        RelativeLayout relativeLayout;
       public  InfoViewHolder(View itemView) {

        super(itemView);

       textViewTitle = itemView.findViewById(R.id.recommend_gameinfo_title);
       textViewContent = itemView.findViewById(R.id.recommend_gameinfo_content);
       imageView = itemView.findViewById(R.id.rou_ver_recycleview_img);
       relativeLayout = itemView.findViewById(R.id.item_info);
    }

    }
}
