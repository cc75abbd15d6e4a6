/*
 * Holds the view lookups for MyGameActivity. The constructor finds each of the five ids under the
 * source view and stores the result into the activity's fields, and unbind nulls them again.
 * findRequiredView fails when an id is missing, and castView fails when the view is not of the
 * declared type.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame;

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

public class MyGameActivity_ViewBinding implements Unbinder {
    public MyGameActivity target;

    @UiThread
    public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
        this.target = target;

        // status_bar is declared as a plain View, so it needs no cast.
        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tv_table_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tv_table_title'"), R.id.tv_table_title, "field 'tv_table_title'", TextView.class);
        target.gameTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.game_tab_layout, "field 'gameTabLayout'"), R.id.game_tab_layout, "field 'gameTabLayout'", SlidingTabLayout.class);
        target.gameTabVp = Utils.castView(Utils.findRequiredView(source, R.id.game_tab_vp
        	, "field 'gameTabVp'"), R.id.game_tab_vp
        , "field 'gameTabVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGameActivity target = this.target;
        // Because target is cleared on the first call, a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binder no longer holds
        // the activity even if a later step fails.
        this.target = null;

        target.status_bar = null;
        target.ivBack = null;
        target.tv_table_title = null;
        target.gameTabLayout = null;
        target.gameTabVp = null;
    }
}
