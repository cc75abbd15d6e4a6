/*
 * Binds one home-feed section of view type 1. The section has a title, an optional subtitle, a
 * "more" link and a vertical list of its sub-items. Each bind builds a fresh HomeListAdapter over
 * data.getSubItems(). Tapping "more" opens AllPlayActivity for the section, and tapping a row
 * opens GameInfoActivity for that row's game.
 */
package com.galsavel.gameapp.ui.fragment.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.galsavel.gameapp.R;
import models.HomeConfig;
import com.galsavel.gameapp.callback.OnItemMultiClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.HomeListAdapter;

/**
 * 列表布局的条目
 */
public class GameItemProvider extends BaseItemProvider<HomeConfig.BannerItem, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must differ from the other providers' types (2, 3 and 5 here) so the multi-type adapter
        // sends BannerItems of this type to this provider.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_home_list;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeConfig.BannerItem data, int position) {
        helper.setText(R.id.tvTitle, data.getTitle());
        TextView tvMore = helper.getView(R.id.tvMore);
        TextView tvSubtitle = helper.getView(R.id.tvSubtitle);
        // Both branches are needed because row views are recycled: without the GONE branch, a
        // subtitle from an earlier section would stay visible. TextUtils.isEmpty treats null as
        // empty too.
        if (!TextUtils.isEmpty(data.getSubtitle())) {
            tvSubtitle.setText(data.getSubtitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        // The "" + title concatenation turns a null title into the text "null" rather than a null
        // extra.
        tvMore.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, AllPlayActivity.class).putExtra("id", String.valueOf(data.getId())).putExtra("title", "" + data.getTitle())));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The layout manager survives recycling, so it is only created on the first bind of this
        // view.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // isLarger() is an int flag, and only the value 1 selects the larger row style.
        HomeListAdapter adapter = new HomeListAdapter(data.isLarger() == 1, data.getSubItems());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemMultiClickListener(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the inner adapter and indexes the same getSubItems() list
                // that adapter was built from.
                mContext.startActivity(new Intent(mContext, GameInfoActivity.class).putExtra("game_id", String.valueOf(data.getSubItems().get(position).getId())));
            }
        });
    }
}
