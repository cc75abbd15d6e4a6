/*
 * Feeds a fixed list of pre-built views to a ViewPager: each page's view is added to the container
 * when the pager asks for it and removed when the page is destroyed, and that same view object is
 * returned as the page key.
 */
package com.galsavel.gameapp.ui.activity.login.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 *
 *启动页的适配器
 *
 */

public class BootPageAdapter extends PagerAdapter {
    private ArrayList<View> list ;

    public BootPageAdapter(ArrayList<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v=list.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages match by identity because instantiateItem returns the view itself as the key
        // object.
        return view==object;
    }
}
