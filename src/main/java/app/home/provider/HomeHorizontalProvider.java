/*
 * Binds a home-screen section whose BannerItem sub-items scroll sideways in a nested
 * ScrollRecyclerView. It is chosen by view type 3 with layout item_home_horizontal. It sets the
 * title and optional subtitle, wires the "more" view, installs a horizontal layout manager and a
 * fixed-width divider only once per view, and then gives the list a new HomeHorizontalAdapter.
 * Header taps go to ActionClickListener and sub-item taps go to CallbackAdapter, each with this
 * provider and the item.
 */
package app.home.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.HomeHorizontalAdapter;
import com.galsavel.gameapp.ui.views.ScrollRecyclerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import app.ui.adapter.CallbackAdapter;
import listener.ActionClickListener;
import models.HomeConfig.BannerItem;
import models.HomeConfig.Sortable;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class HomeHorizontalProvider extends BaseItemProvider<Sortable<?>> {
    @Override // provider.BaseItemProvider
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Sortable sortable) {
        Sortable sortable2 = sortable;
        if (sortable2 instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) sortable2;
            baseViewHolder.setText(R.id.tvTitle, bannerItem.getTitle());
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvMore);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.tvSubtitle);
            // An empty or null subtitle hides the view with GONE so it takes no space. A non-empty
            // one is set and shown again, which matters because a recycled holder may have hidden
            // it.
            if (TextUtils.isEmpty(bannerItem.getSubtitle())) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(bannerItem.getSubtitle());
                textView2.setVisibility(View.VISIBLE);
            }
            // Code 16 marks this section's "more" tap; the grid and list sections use 15 and 14.
            textView.setOnClickListener(new ActionClickListener(this, bannerItem, 16));
            ScrollRecyclerView scrollRecyclerView = (ScrollRecyclerView) baseViewHolder.getView(R.id.recyclerView);
            // The layout manager is created only when missing, so rebinding a recycled view reuses
            // the existing one instead of replacing it.
            if (scrollRecyclerView.getLayoutManager() == null) {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout
                // unreversed.
                scrollRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            }
            if (scrollRecyclerView.getItemDecorationCount() == 0) {
                VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(this.context);
                builder.colorResId(R.color.white);
                // The divider width comes from the dp_20 dimension resource, unlike the grid
                // section's width, which is derived from the screen.
                builder.sizeResId(R.dimen.dp_20);
                scrollRecyclerView.addItemDecoration(new VerticalDividerItemDecoration(builder));
            }
            scrollRecyclerView.setNestedScrollingEnabled(false);
            scrollRecyclerView.setHasFixedSize(false);
            // Each bind creates a fresh adapter over the current sub-items, and sub-item taps go
            // to CallbackAdapter with code 5.
            HomeHorizontalAdapter homeHorizontalAdapter = new HomeHorizontalAdapter(bannerItem.getSubItems());
            scrollRecyclerView.setAdapter(homeHorizontalAdapter);
            homeHorizontalAdapter.setOnItemClickListener(new CallbackAdapter(this, bannerItem, 5));
        }
    }

    @Override // provider.BaseItemProvider
    public final int getItemViewType() {
        return 3;
    }

    @Override // provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.item_home_horizontal;
    }
}
