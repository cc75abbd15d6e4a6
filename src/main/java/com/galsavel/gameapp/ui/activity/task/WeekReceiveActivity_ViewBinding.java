/*
 * Binds the four views that WeekReceiveActivity marks with @BindView, the toolbar, the list, the
 * refresh layout and the rule text. The constructor looks up each id in the source view, casts it
 * to the field's type and assigns it into the activity. unbind nulls those fields and may be
 * called only once.
 */
package com.galsavel.gameapp.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WeekReceiveActivity_ViewBinding implements Unbinder {


    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    public WeekReceiveActivity target;

    @UiThread
    public WeekReceiveActivity_ViewBinding(WeekReceiveActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and castView throws if the view is not of
        // the expected class; the quoted field name appears in those error messages.
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'", RefreshViewLayout.class);
        target.Rule648 = Utils.castView(Utils.findRequiredView(source, R.id.tv_rule_1, "field 'Rule648'"), R.id.tv_rule_1, "field 'Rule648'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekReceiveActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to views once unbound.
        target.mToolbar = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.Rule648 = null;
    }
}
