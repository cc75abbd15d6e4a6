/*
 * Binds a home-feed section of view type 2 that shows its sub-items in a four-column grid under a
 * title, an optional subtitle and a "more" link. A gap width is computed once per provider from
 * the screen width and used for the white dividers between columns. Tapping "more" opens
 * AllPlayActivity for the section, and tapping a cell opens GameInfoActivity for that cell's game.
 */
package com.galsavel.gameapp.ui.fragment.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.galsavel.gameapp.R;
import models.HomeConfig;
import com.galsavel.gameapp.callback.OnItemMultiClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.HomeGridAdapter;
import app.util2.ResourceUtils;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

/**
 * 网格布局的条目
 */
public class GridItemProvider extends BaseItemProvider<HomeConfig.BannerItem, BaseViewHolder> {

    /**
     * Takes the screen width, subtracts 248 dp and 36 dp of fixed content, and splits the rest
     * into three gaps between the four columns. Example: if those dp values come to 744 px and 108
     * px on a 1080 px-wide screen, each gap is (1080 - 744 - 108) / 3 = 76 px. This is evaluated
     * once, when the provider is constructed.
     */
    private int dividerWidth = (ResourceUtils.getResources2().getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(248) - ResourceUtils.dpToPx(36)) / 3;

    @Override
    public int viewType() {
        // Must differ from the other providers' types (1, 3 and 5 here) so grid sections are
        // routed to this provider.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_home_grid;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeConfig.BannerItem data, int position) {
        helper.setText(R.id.tvTitle, data.getTitle());
        TextView tvMore = helper.getView(R.id.tvMore);
        TextView tvSubtitle = helper.getView(R.id.tvSubtitle);
        // The GONE branch is required because recycled views keep the visibility set by their
        // previous bind.
        if (!TextUtils.isEmpty(data.getSubtitle())) {
            tvSubtitle.setText(data.getSubtitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, AllPlayActivity.class).putExtra("id", String.valueOf(data.getId())).putExtra("title", "" + data.getTitle()));
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Unlike the list and horizontal providers, this provider sets a new four-column
        // GridLayoutManager on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        //分隔线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.white)
                    .size(dividerWidth)
                    .build());
        }

        recyclerView.setNestedScrollingEnabled(false);
        // The inner list's size depends on how many sub-items the bound section has, which differs
        // per section.
        recyclerView.setHasFixedSize(false);
        HomeGridAdapter adapter = new HomeGridAdapter(data.getSubItems());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemMultiClickListener(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, GameInfoActivity.class).putExtra("game_id", String.valueOf(data.getSubItems().get(position).getId())));
            }
        });
    }
}
