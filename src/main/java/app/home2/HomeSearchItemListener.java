/*
 * Turns a tap on a category item into a search request posted on the default EventBus: a
 * KeyValueHolder with text "SEARCH" and the tapped type's id as tag.
 */
package app.home2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import app.adapter.AdapterItemListener;
import org.greenrobot.eventbus.EventBus;
import app.model2.KeyValueHolder;

import models.HomeConfig;

/**
 * 分类项点击监听器，发送搜索事件
 */
public final class HomeSearchItemListener implements AdapterItemListener {
    public final HomeRecommendFragment fragment;

    public HomeSearchItemListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, int index) {
        KeyValueHolder holder = new KeyValueHolder();
        holder.text = "SEARCH";
        // Reads fragment.categoryList, which HomeRecommendObserver refills, so index must be valid
        // for it.
        HomeConfig.TypeItem item = (HomeConfig.TypeItem) fragment.categoryList.get(index);
        holder.tag = item.getId();
        EventBus.getDefault().post(holder);
    }
}
