/*
 * Binds the views of an activity's layout to the fields of a TodayOpenClothesRoutineActivity and
 * later clears them. The constructor looks up each required view under the given root and casts it
 * to the field's widget type where that type is specific. unbind nulls the same seven fields and
 * drops the target, so a second unbind call throws.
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

public class TodayOpenClothesRoutineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    public TodayOpenClothesRoutineActivity target;

    /**
     * Must run on the UI thread; source is the view tree searched for every id below.
     */
    @UiThread
    public TodayOpenClothesRoutineActivity_ViewBinding(TodayOpenClothesRoutineActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name so any message from Utils can say which field is
        // involved.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        // statusBar above is kept as a plain View, while this field and the ones after it also go
        // through castView to reach their declared widget types.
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
        TodayOpenClothesRoutineActivity target = this.target;
        // A second call finds the target already null and throws rather than touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        // Nulling each field drops the activity's references into the view tree; the list matches
        // the fields set in the constructor.
        target.statusBar = null;
        target.ivBack = null;
        target.recTodayCloths = null;
        target.smartTodayCloths = null;
        target.tvError = null;
        target.llNotfiy = null;
        target.layoutError = null;
    }
}
