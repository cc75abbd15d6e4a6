/*
 * Binds and releases FindGameFragment's three view fields for ButterKnife. The constructor looks
 * each id up in the inflated view, checks its class and stores it on the target, and unbind clears
 * the fields again. FindGameFragment receives this object from ButterKnife.bind and calls unbind
 * from onDestroyView.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class FindGameFragment_ViewBinding implements Unbinder {
	public FindGameFragment target;

	@UiThread
	public FindGameFragment_ViewBinding(FindGameFragment target, View source) {
		this.target = target;

		target.mainCircleViewpager = Utils.castView(
				Utils.findRequiredView(source, R.id.main_circle_viewpager, "field 'mainCircleViewpager'"),
				R.id.main_circle_viewpager, "field 'mainCircleViewpager'", ViewPager.class);
		target.rankingSlidingtablayout = Utils.castView(Utils.findRequiredView(source,
				R.id.ranking_slidingtablayout, "field 'rankingSlidingtablayout'"),
				R.id.ranking_slidingtablayout, "field 'rankingSlidingtablayout'",
				SlidingTabLayout.class);
		target.layoutError = Utils.castView(
				Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error,
				"field 'layoutError'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public final void unbind() {
		FindGameFragment target = this.target;
		// Clearing target before the fields makes a second unbind fail fast with this exception
		// rather than quietly nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainCircleViewpager = null;
		target.rankingSlidingtablayout = null;
		target.layoutError = null;
	}
}
