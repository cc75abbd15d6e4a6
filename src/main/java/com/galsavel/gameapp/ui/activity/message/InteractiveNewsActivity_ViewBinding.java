/*
 * Connects InteractiveNewsActivity's status bar, back icon, title, tab layout and pager fields to
 * views found by id, and clears them on unbind. The constructor fails if any id is missing or has
 * the wrong view type. Unbinding twice throws.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class InteractiveNewsActivity_ViewBinding implements Unbinder {
    public InteractiveNewsActivity target;

    @UiThread
    public InteractiveNewsActivity_ViewBinding(InteractiveNewsActivity target, View source) {
        this.target = target;

        // statusBar is a plain View, so only its presence is checked.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        // The tab layout and the pager are checked against their exact classes, so a layout that
        // uses a different widget for these ids fails here.
        target.tabNewsLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_news_layout, "field 'tabNewsLayout'"), R.id.tab_news_layout, "field 'tabNewsLayout'", SlidingTabLayout.class);
        target.tabNewsVp = Utils.castView(Utils.findRequiredView(source, R.id.tab_news_vp, "field 'tabNewsVp'"), R.id.tab_news_vp, "field 'tabNewsVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        InteractiveNewsActivity target = this.target;
        // The null target doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is reset so the activity stops referencing the
        // views.
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.tabNewsLayout = null;
        target.tabNewsVp = null;
    }
}
