/*
 * Shows recommended home content as a list of mixed rows drawn by four item providers. The library
 * picks the provider whose item type equals a row's type.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import app.home.provider.HomeGridProvider;
import app.home.provider.HomeHorizontalProvider;
import app.home.provider.HomeListProvider;
import app.home.provider.HomeSpecialProvider;

import models.HomeConfig;

import java.util.List;

public class HomeRecommendAdapter extends BaseProviderMultiAdapter<HomeConfig.Sortable<?>> {

    public HomeRecommendAdapter(List<HomeConfig.Sortable<?>> data) {
        super(data);
        addItemProvider(new HomeListProvider());
        addItemProvider(new HomeGridProvider());
        addItemProvider(new HomeHorizontalProvider());
        addItemProvider(new HomeSpecialProvider());
    }

    @Override
    public final int getItemType(@NonNull List<? extends HomeConfig.Sortable<?>> data,
                               int position) {
        // The sort order doubles as the view type, so it must match the type of one added
        // provider.
        return data.get(position).getSortOrder();
    }
}
