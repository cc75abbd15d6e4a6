/*
 * Connects TransactionOrderActivity's four view fields to the views in an inflated layout and
 * later disconnects them. The constructor looks up each id under the given root view, checks the
 * view's class and stores it on the target. unbind clears those fields and succeeds only once per
 * binding.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionOrderActivity_ViewBinding implements Unbinder {
    public TransactionOrderActivity target;

    @UiThread
    public TransactionOrderActivity_ViewBinding(TransactionOrderActivity target, View source) {
        this.target = target;

        // findRequiredView fails with a message naming the field if the id is missing under
        // source. castView fails if the view found is not of the expected class.
        target.mToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TransactionOrderActivity target = this.target;
        // Because target is cleared before the fields, a second unbind call throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
