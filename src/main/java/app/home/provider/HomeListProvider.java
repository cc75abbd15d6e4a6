/*
 * Binds a home-screen section whose BannerItem sub-items appear as a vertical nested list. It is
 * chosen by view type 1 with layout item_home_list. convert fills the header texts, attaches an
 * ActionClickListener to the "more" view, keeps any layout manager already set, and installs a new
 * HomeListAdapter whose first argument depends on the item's isLarger value. No divider decoration
 * is added here, unlike the grid and horizontal sections.
 */
package app.home.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.HomeListAdapter;

import app.ui.adapter.CallbackAdapter;
import listener.ActionClickListener;
import models.HomeConfig.BannerItem;
import models.HomeConfig.Sortable;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class HomeListProvider extends BaseItemProvider<Sortable<?>> {
    @Override // provider.BaseItemProvider
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Sortable sortable) {
        Sortable sortable2 = sortable;
        if (sortable2 instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) sortable2;
            baseViewHolder.setText(R.id.tvTitle, bannerItem.getTitle());
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvMore);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.tvSubtitle);
            // The subtitle is hidden when it is empty and shown again when it has text, so a
            // recycled holder never keeps the previous item's visibility.
            if (TextUtils.isEmpty(bannerItem.getSubtitle())) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(bannerItem.getSubtitle());
                textView2.setVisibility(View.VISIBLE);
            }
            textView.setOnClickListener(new ActionClickListener(this, bannerItem, 14));
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerView);
            // Only a fresh view gets a LinearLayoutManager, which is vertical by default; a
            // recycled holder keeps the one already set.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            }
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
            // isLarger() is compared with 1, so only the value 1 passes true to the adapter; 0 or
            // any other number passes false.
            HomeListAdapter homeListAdapter = new HomeListAdapter(bannerItem.isLarger() == 1, bannerItem.getSubItems());
            recyclerView.setAdapter(homeListAdapter);
            // Sub-item taps go to CallbackAdapter with code 3; the grid and horizontal sections
            // use 4 and 5.
            homeListAdapter.setOnItemClickListener(new CallbackAdapter(this, bannerItem, 3));
        }
    }

    @Override // provider.BaseItemProvider
    public final int getItemViewType() {
        return 1;
    }

    @Override // provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.item_home_list;
    }
}
