/*
 * Copies the coupon list screen's views from a root view into the activity's public fields, and
 * clears those fields again on unbind.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CouponReceiveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as already released.
     */
    public CouponReceiveActivity target;

    @UiThread
    public CouponReceiveActivity_ViewBinding(CouponReceiveActivity target, View source) {
        this.target = target;

        target.relativeLayout = Utils.castView(Utils.findRequiredView(source,R.id.rl_nodata, "field 'relativeLayout'"), R.id.rl_nodata, "field 'relativeLayout'", RelativeLayout.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source,R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.recCoupon = Utils.castView(Utils.findRequiredView(source,R.id.rec_coupon, "field 'recCoupon'"), R.id.rec_coupon, "field 'recCoupon'", RecyclerView.class);
        target.smartCoupon = Utils.castView(Utils.findRequiredView(source,R.id.smart_coupon, "field 'smartCoupon'"), R.id.smart_coupon, "field 'smartCoupon'", RefreshViewLayout.class);
        target.statusBar = Utils.findRequiredView(source,R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source,R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source,R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read into a local first so that this.target can be cleared before the fields
        // are.
        CouponReceiveActivity target = this.target;
        // A second unbind call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity no longer holds its views after unbind.
        target.relativeLayout = null;
        target.tvNodata = null;
        target.recCoupon = null;
        target.smartCoupon = null;
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
    }
}
