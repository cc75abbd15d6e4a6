/*
 * Binds HomeTopRankFragment's two tab TextViews and its ViewPager to the views with matching ids
 * in its layout, and clears those fields on unbind.
 */
package com.galsavel.gameapp.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HomeTopRankFragment_ViewBinding implements Unbinder {
    public HomeTopRankFragment target;

    @UiThread
    public HomeTopRankFragment_ViewBinding(HomeTopRankFragment homeTopRankFragment, View view) {
        this.target = homeTopRankFragment;
        // Each lookup fails at bind time if the id is missing or the view has another type, and
        // the error names the field.
        homeTopRankFragment.popularRank = Utils.castView(Utils.findRequiredView(view, R.id.popularRank, "field 'popularRank'"), R.id.popularRank, "field 'popularRank'", TextView.class);
        homeTopRankFragment.downRank = Utils.castView(Utils.findRequiredView(view, R.id.downRank, "field 'downRank'"), R.id.downRank, "field 'downRank'", TextView.class);
        homeTopRankFragment.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        HomeTopRankFragment homeTopRankFragment = this.target;
        // Only the first unbind succeeds; it clears target, so a later call throws
        // IllegalStateException.
        if (homeTopRankFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeTopRankFragment.popularRank = null;
        homeTopRankFragment.downRank = null;
        homeTopRankFragment.mViewPager = null;
    }
}
