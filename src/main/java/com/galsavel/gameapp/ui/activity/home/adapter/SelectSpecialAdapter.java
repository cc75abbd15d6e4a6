/*
 * Shows a vertical list of HomeData blocks, each with an optional activity banner and an optional
 * game-list section that holds its own nested list. The caller fills the public listData, and
 * getItemCount follows its size. onCreateViewHolder inflates main_special_rec for every position.
 * onBindViewHolder hides whichever half of the block is null, builds a fresh CustomRecAdapter for
 * the nested games and attaches click listeners for the more link and the banner.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import model.DownInfo;
import model.HomeData;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecialAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * Backing list, read by index in onBindViewHolder and sized by getItemCount; the adapter
     * starts with it empty.
     */
    public ArrayList<HomeData> listData = new ArrayList<>();
    public SelectSpecialAdapter(Context context) {
        mContext = context;
    }

    /**
     * 自定义ViewHolder
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSpecialName;
        public TextView tvSpecialTwoName;
        public ImageView ivImage;
        public TextView tvCustomMore;
        public TextView tvCustomTitle;
        public TextView tvCustomTwoTitle;
        public RecyclerView recCustom;
        public LinearLayout llSpecial;
        public RelativeLayout relCustom;

        /**
         * Looks up every child view once per holder, so binding only sets values; an id missing
         * from the layout leaves that field null.
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            tvSpecialName = (TextView) itemView.findViewById(R.id.tv_special_name);
            tvSpecialTwoName = (TextView) itemView.findViewById(R.id.tv_special_two_name);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvCustomMore = (TextView) itemView.findViewById(R.id.tv_custom_more);
            tvCustomTitle = (TextView) itemView.findViewById(R.id.tv_custom_title);
            tvCustomTwoTitle = (TextView) itemView.findViewById(R.id.tv_custom_two_title);
            recCustom = (RecyclerView) itemView.findViewById(R.id.rec_custom);
            llSpecial = (LinearLayout) itemView.findViewById(R.id.ll_special);
            relCustom = (RelativeLayout) itemView.findViewById(R.id.rel_custom);
        }
    }


    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 普通类型的ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());  // 获取LayoutInflater对象
        // Only one layout is used, whatever the viewType; attachToRoot is false because the
        // RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.main_special_rec, parent, false);
        return new NormalViewHolder(itemView);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalViewHolder holder1 = (NormalViewHolder) holder;
        HomeData item = listData.get(position);
        HomeData.ActivityInfo activityInfo = item.activityInfo;
        HomeData.GameListPage gameListPage = item.gameListPage;
        // The banner half shows only when activityInfo exists; its second line shows
        // activityInfo.url as text, and the image is hidden when there is no icon.
        if (activityInfo != null) {
            holder1.tvSpecialName.setText(activityInfo.name);
            holder1.tvSpecialTwoName.setText(activityInfo.url);
            if (!TextUtils.isEmpty(activityInfo.icon)) {
                ImageLoader.loadRounded(activityInfo.icon, holder1.ivImage, 20);
                holder1.ivImage.setVisibility(View.VISIBLE);
            } else {
                holder1.ivImage.setVisibility(View.GONE);
            }
            holder1.llSpecial.setVisibility(View.VISIBLE);
        } else {
            holder1.llSpecial.setVisibility(View.GONE);
        }
        if (gameListPage != null) {
            // Appending an empty string turns each value into text, so a null moreUrl or title
            // shows as the word null.
            holder1.tvCustomTitle.setText(gameListPage.moreUrl+"");
            holder1.tvCustomTwoTitle.setText(gameListPage.title+"");

            // A new layout manager and CustomRecAdapter are created on every bind, replacing
            // whatever the reused holder's nested list had.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            holder1.recCustom.setLayoutManager(manager);
            BaseQuickAdapter<DownInfo, BaseViewHolder> customRecAdapter = new CustomRecAdapter();
            holder1.recCustom.setAdapter(customRecAdapter);
            List<DownInfo> games = gameListPage.games;
            // A fresh adapter starts empty, so with no games the nested list stays empty and the
            // more link is hidden.
            if (games.size() > 0) {
                customRecAdapter.setNewData(games);
            }

            if (games.size() > 0) {
                holder1.tvCustomMore.setVisibility(View.VISIBLE);
            } else {
                holder1.tvCustomMore.setVisibility(View.GONE);
            }

            holder1.relCustom.setVisibility(View.VISIBLE);
        } else {
            holder1.relCustom.setVisibility(View.GONE);
        }

        // Listeners are attached on every bind, even when gameListPage or activityInfo is null,
        // and they receive that null value.
        holder1.tvCustomMore.setOnClickListener(new AllPlayClickListener(this, gameListPage));

        holder1.llSpecial.setOnClickListener(new SpecialItemClickListener(this, activityInfo));
    }




    /**
     * 返回数据数量
     */
    @Override
    public final int getItemCount() {
        return listData.size();
    }
}
