/*
 * Binds a home-screen section that shows a BannerItem's title, optional subtitle and sub-items in
 * a nested four-column grid. The host multi-type adapter picks this provider by view type 2,
 * inflates item_home_grid and calls convert on each bind. The constructor works out the gap width
 * once. Every convert then reuses that width for the grid's vertical divider and creates a new
 * HomeGridAdapter for the item's sub-items.
 */
package app.home.provider;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.HomeGridAdapter;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import app.ui.adapter.CallbackAdapter;
import listener.ActionClickListener;
import models.HomeConfig.BannerItem;
import models.HomeConfig.Sortable;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.util2.ResourceUtils;

public final class HomeGridProvider extends BaseItemProvider<Sortable<?>> {
    /**
     * Width in pixels of each gap between the four grid columns. It is what remains of the screen
     * width after the two dpToPx amounts are taken off, split over three gaps.
     */
    public int spacing;

    @Override // provider.BaseItemProvider
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Sortable sortable) {
        Sortable sortable2 = sortable;
        // Only BannerItem data is bound; any other Sortable leaves the reused views as they were.
        if (sortable2 instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) sortable2;
            baseViewHolder.setText(R.id.tvTitle, bannerItem.getTitle());
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvMore);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.tvSubtitle);
            if (TextUtils.isEmpty(bannerItem.getSubtitle())) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(bannerItem.getSubtitle());
                textView2.setVisibility(View.VISIBLE);
            }
            // The "more" view goes to ActionClickListener with this provider, the item and code
            // 15; the list and horizontal sections pass 14 and 16.
            textView.setOnClickListener(new ActionClickListener(this, bannerItem, 15));
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerView);
            // A new four-column GridLayoutManager is set on every bind, replacing the one from an
            // earlier bind.
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
            // The divider is added only on the first bind of this view, so recycled holders don't
            // stack extra dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(this.context);
                builder.colorResId(R.color.white);
                // divider width computed from the screen width
                builder.size(this.spacing);
                recyclerView.addItemDecoration(new VerticalDividerItemDecoration(builder));
            }
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
            // A new adapter is built on each bind over the current sub-items, and sub-item taps go
            // to CallbackAdapter with code 4.
            HomeGridAdapter homeGridAdapter = new HomeGridAdapter(bannerItem.getSubItems());
            recyclerView.setAdapter(homeGridAdapter);
            homeGridAdapter.setOnItemClickListener(new CallbackAdapter(this, bannerItem, 4));
        }
    }

    @Override // provider.BaseItemProvider
    public final int getItemViewType() {
        return 2;
    }

    @Override // provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.item_home_grid;
    }

    public HomeGridProvider() {
        Resources resources = ResourceUtils.getResources2();
        // Example: if widthPixels is 1080 and the two dpToPx calls return 744 and 108, spacing is
        // (1080 - 744 - 108) / 3 = 76; integer division drops any remainder.
        this.spacing = ((resources.getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(248)) - ResourceUtils.dpToPx(36)) / 3;
    }
}
