/*
 * Fills CustomerActivity's status bar, back icon, title, right icon and both RecyclerViews from a
 * root view. Missing ids or wrong view types make the constructor fail. unbind nulls every bound
 * field and may be called only once.
 */
package com.galsavel.gameapp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CustomerActivity_ViewBinding implements Unbinder {
    public CustomerActivity target;

    @UiThread
    public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
        this.target = target;

        // The status bar is stored as a plain View, so it needs no cast.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        // The two lists have different ids, so each RecyclerView gets its own view.
        target.recyclerViewCommonProblem = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_common_problem, "field 'recyclerViewCommonProblem'"), R.id.recycler_view_common_problem, "field 'recyclerViewCommonProblem'", RecyclerView.class);
        target.recyclerViewKefu = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_kefu, "field 'recyclerViewKefu'"), R.id.recycler_view_kefu, "field 'recyclerViewKefu'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        CustomerActivity target = this.target;
        // The target is cleared right after this check, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        target.recyclerViewCommonProblem = null;
        target.recyclerViewKefu = null;
    }
}
