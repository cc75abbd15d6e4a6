/*
 * Fills CashSubmittedActivity's status bar, back icon, title, right icon and back text from a root
 * view. Each id must be present, and the typed ones must match their view class, or the
 * constructor fails. unbind clears all five fields and may run only once.
 */
package com.galsavel.gameapp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CashSubmittedActivity_ViewBinding implements Unbinder {
    public CashSubmittedActivity target;

    @UiThread
    public CashSubmittedActivity_ViewBinding(CashSubmittedActivity target, View source) {
        this.target = target;

        // The status bar is kept as a plain View, so no type check is needed for it.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        CashSubmittedActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        target.tvBack = null;
    }
}
