/*
 * Feeds a list of HomeConfig.BannerItem to a RecyclerView that chooses a renderer per row.
 * getViewType maps each item to an integer type, and the four providers registered in
 * registerItemProvider supply the layout and binding for those types. The constructor calls
 * finishInitialize last, after mContext is set, so the provider registration runs before any row
 * is bound.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import models.HomeConfig;
import com.galsavel.gameapp.ui.fragment.provider.GameItemProvider;
import com.galsavel.gameapp.ui.fragment.provider.GridItemProvider;
import com.galsavel.gameapp.ui.fragment.provider.HorizontalItemProvider;
import com.galsavel.gameapp.ui.fragment.provider.SpecialItemProvider;

import java.util.List;

/**
 * Multi-type adapter: each HomeConfig.BannerItem's style picks which of the registered providers
 * renders it.
 */
public class HomeAdapter extends MultipleItemRvAdapter<HomeConfig.BannerItem, BaseViewHolder> {
    public HomeAdapter(Context mContext, List<HomeConfig.BannerItem> data) {
        super(data);
        this.mContext = mContext;
        finishInitialize();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected int getViewType(HomeConfig.BannerItem plate) {
        // The item's sort order is used directly as its view type, so every value that can appear
        // here has to match the type declared by one of the four registered providers.
        return plate.getSortOrder();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GameItemProvider());
        mProviderDelegate.registerProvider(new GridItemProvider());
        mProviderDelegate.registerProvider(new HorizontalItemProvider());
        mProviderDelegate.registerProvider(new SpecialItemProvider());
    }
}
