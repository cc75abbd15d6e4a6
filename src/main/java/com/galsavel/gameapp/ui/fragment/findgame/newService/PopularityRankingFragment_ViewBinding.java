/*
 * Butter Knife view binding for PopularityRankingFragment: the constructor fills the refresh
 * layout, recycler view and error layout fields from the inflated view, and unbind sets them back
 * to null. The fragment's callback relies on that null to tell a destroyed view from a live one.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Instance returned to the fragment as its Unbinder; target marks whether the binding is still
 * active.
 */
public class PopularityRankingFragment_ViewBinding implements Unbinder {
    public PopularityRankingFragment target;

    @UiThread
    public PopularityRankingFragment_ViewBinding(PopularityRankingFragment popularityRankingFragment, View view) {
        this.target = popularityRankingFragment;
        // The field is typed RefreshViewLayout, so castView throws if the smartRefreshLayout view
        // is not that type, and findRequiredView throws if the id is absent.
        popularityRankingFragment.smartRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
        popularityRankingFragment.todServiceRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'"), R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'", RecyclerView.class);
        // The error layout is bound last; a missing layout_error id fails the whole constructor
        // after the first two fields are already set.
        popularityRankingFragment.layoutError = Utils.castView(Utils.findRequiredView(view, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        PopularityRankingFragment popularityRankingFragment = this.target;
        // A second unbind finds target already null and reaches the IllegalStateException.
        if (popularityRankingFragment != null) {
            this.target = null;
            // Clearing smartRefreshLayout is what makes the fragment's callback skip indicator
            // calls once the view is gone.
            popularityRankingFragment.smartRefreshLayout = null;
            popularityRankingFragment.todServiceRecyclerView = null;
            popularityRankingFragment.layoutError = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
