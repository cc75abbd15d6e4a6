/*
 * Binds each game entry of a list to a row: a rounded icon loaded with a corner value of 20, the
 * name, a type label and the introduction. Tapping the icon opens the game detail screen with the
 * entry's game_id, and tapping the download view only shows a toast.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import app.util2.CommonUtils;

import java.util.ArrayList;

/**
 * 类别游戏列表多达
 */
public class ClassifyActionItemAdapter extends BaseQuickAdapter<DownInfoBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and every entry is inflated from the
     * item_classifyaction_item layout.
     */
    public ClassifyActionItemAdapter(ArrayList<DownInfoBean> downLoadBean) {
        super(R.layout.item_classifyaction_item, downLoadBean);
    }
    @Override
    protected void convert(BaseViewHolder holder, DownInfoBean item) {

        ImageView ivIcon = (ImageView) holder.getView(R.id.Iv_classifayaction_item);
        GlideUtils.loadCornerGifImage(item.icon, ivIcon,20);

        holder.setText(R.id.Tv_classifayaction_name, item.game_name)
                .setText(R.id.Tv_classifayaction_type1, item.type_name) //标签
                .setText(R.id.Tv_classifayaction_content, item.introduction);        //游戏简介
        // Listeners are set again on every bind, so a recycled row replaces its old listener and
        // captures the item it now shows.
        holder.getView(R.id.Iv_classifayaction_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), GameInfoActivity.class);
                        // game_id is turned into a string by concatenation, so the detail screen
                        // has to read this extra as a string.
                        intent.putExtra("game_id", item.game_id + "");
                        getContext().startActivity(intent);
                    }
                });
        holder.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.showToast("点击了下载！");
                    }
                });

    }

}
