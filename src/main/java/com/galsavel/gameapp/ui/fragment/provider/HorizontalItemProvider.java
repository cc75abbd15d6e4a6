/*
 * Binds a home-feed section of view type 3 whose sub-items scroll sideways in a
 * ScrollRecyclerView, separated by white dividers of R.dimen.dp_20. The "more" link picks its
 * destination from the title: sections whose title contains "首发" open NewGameStartingActivity, and
 * all others open AllPlayActivity. Tapping an item opens GameInfoActivity with that item's id.
 */
package com.galsavel.gameapp.ui.fragment.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.galsavel.gameapp.R;
import models.HomeConfig;
import com.galsavel.gameapp.callback.OnItemMultiClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.home.NewGameStartingActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.HomeHorizontalAdapter;
import com.galsavel.gameapp.ui.views.ScrollRecyclerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

/**
 * 横向滑动布局
 */
public class HorizontalItemProvider extends BaseItemProvider<HomeConfig.BannerItem, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must differ from the other providers' types (1, 2 and 5 here) so horizontal sections
        // reach this provider.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_home_horizontal;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeConfig.BannerItem data, int position) {
        helper.setText(R.id.tvTitle, data.getTitle());
        TextView tvMore = helper.getView(R.id.tvMore);
        TextView tvSubtitle = helper.getView(R.id.tvSubtitle);
        // Both branches are needed because views are recycled; TextUtils.isEmpty also treats a
        // null subtitle as empty.
        if (!TextUtils.isEmpty(data.getSubtitle())) {
            tvSubtitle.setText(data.getSubtitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a plain substring test, so any title containing "首发" anywhere takes this
                // branch. NewGameStartingActivity receives only the id, with no title extra.
                if (data.getTitle().contains("首发")) {
                    mContext.startActivity(new Intent(mContext, NewGameStartingActivity.class).putExtra("id", String.valueOf(data.getId())));
                } else {
                    // The "" + title concatenation turns a null title into the text "null" before
                    // it is put in the intent.
                    mContext.startActivity(new Intent(mContext, AllPlayActivity.class).putExtra("id", String.valueOf(data.getId())).putExtra("title", "" + data.getTitle()));
                }
            }
        });
        ScrollRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Set only on the first bind; the horizontal orientation with reverseLayout false then
        // stays in place across rebinds.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        //分隔线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.white)
                    .sizeResId(R.dimen.dp_20)
                    .build());
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // A new adapter is built on every bind, so the row always shows the bound section's
        // current sub-items.
        HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(data.getSubItems());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemMultiClickListener(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the inner adapter and indexes the same getSubItems() list
                // captured for this bind.
                mContext.startActivity(new Intent(mContext, GameInfoActivity.class).putExtra("game_id", String.valueOf(data.getSubItems().get(position).getId())));
            }
        });
    }
}
