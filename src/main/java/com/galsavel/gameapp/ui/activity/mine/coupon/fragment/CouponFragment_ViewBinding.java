/*
 * Looks up CouponFragment's tab strip and pager by id in the inflated view and assigns them;
 * unbind nulls both. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Coupon home page
 */

public class CouponFragment_ViewBinding implements Unbinder {
    public CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup or the cast fail.
        target.tabCoupon = Utils.castView(Utils.findRequiredView(source, R.id.tab_coupon, "field 'tabCoupon'"), R.id.tab_coupon, "field 'tabCoupon'", SlidingTabLayout.class);
        target.vpCoupon = Utils.castView(Utils.findRequiredView(source, R.id.vp_coupon, "field 'vpCoupon'"), R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		target.tabCoupon = null;
		target.vpCoupon = null;
		
    }
}
