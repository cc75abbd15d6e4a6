/*
 * Binds HomeRecommendFragment's recyclerView and refreshLayout fields to the views with matching
 * ids in its layout, and clears them on unbind.
 */
package com.galsavel.gameapp.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    public HomeRecommendFragment target;

    @UiThread
    public HomeRecommendFragment_ViewBinding(HomeRecommendFragment homeFragment, View view) {
        this.target = homeFragment;
        // A missing id or a view of another type fails here, with an error message that names the
        // field.
        homeFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        homeFragment.refreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", RefreshViewLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        HomeRecommendFragment homeFragment = this.target;
        // target is nulled on the first unbind, so any later call throws IllegalStateException.
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeFragment.recyclerView = null;
        homeFragment.refreshLayout = null;
    }
}
