/*
 * Connects the seven view fields of TodayOpenClothesH5Activity to views looked up by id under a
 * source view, and drops them on unbind. The constructor finds each id with Utils.findRequiredView
 * and casts the result to the field's type, apart from statusBar, which stays a plain View. unbind
 * nulls its target reference before clearing the fields, so a second call fails.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * target is set in the constructor and stays non-null only until unbind is first called.
 */
public class TodayOpenClothesH5Activity_ViewBinding implements Unbinder {
    public TodayOpenClothesH5Activity target;

    @UiThread
    public TodayOpenClothesH5Activity_ViewBinding(TodayOpenClothesH5Activity target, View source) {
        this.target = target;

        // A missing id makes the required lookup fail with the quoted field description, so
        // activity_today_open_clothes_h5 must contain every id used here.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recTodayCloths = Utils.castView(Utils.findRequiredView(source, R.id.rec_today_cloths, "field 'recTodayCloths'"), R.id.rec_today_cloths, "field 'recTodayCloths'", RecyclerView.class);
        target.smartTodayCloths = Utils.castView(Utils.findRequiredView(source, R.id.smart_today_cloths, "field 'smartTodayCloths'"), R.id.smart_today_cloths, "field 'smartTodayCloths'", RefreshViewLayout.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
        target.llNotfiy = Utils.castView(Utils.findRequiredView(source, R.id.ll_notfiy, "field 'llNotfiy'"), R.id.ll_notfiy, "field 'llNotfiy'", LinearLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TodayOpenClothesH5Activity target = this.target;
        // Calling unbind a second time finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the activity no longer holds the views, even if the
        // activity object stays referenced.
        target.statusBar = null;
        target.ivBack = null;
        target.recTodayCloths = null;
        target.smartTodayCloths = null;
        target.tvError = null;
        target.llNotfiy = null;
        target.layoutError = null;
    }
}
