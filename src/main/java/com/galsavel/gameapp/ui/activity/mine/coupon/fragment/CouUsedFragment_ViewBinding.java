/*
 * Connects CouUsedFragment's four view fields to views in its inflated layout and disconnects them
 * again. The constructor looks up each id as a required view and casts it to the field's type.
 * unbind drops its target reference first and then nulls every view field.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.view.View;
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
 * Used coupon page
 */

public class CouUsedFragment_ViewBinding implements Unbinder {
    public CouUsedFragment target;

    @UiThread
    public CouUsedFragment_ViewBinding(CouUsedFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the layout lacks the id, and castView fails when the view is
        // not of the requested class.
        target.recUsed = Utils.castView(Utils.findRequiredView(source, R.id.rec_used, "field 'recUsed'"), R.id.rec_used, "field 'recUsed'", RecyclerView.class);
        target.srUsed = Utils.castView(Utils.findRequiredView(source, R.id.sr_used, "field 'srUsed'"), R.id.sr_used, "field 'srUsed'", RefreshViewLayout.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.rlNodata = Utils.castView(Utils.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        CouUsedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes any later unbind hit the check above and
        // throw.
        this.target = null;

		target.recUsed = null;
		target.srUsed = null;
		target.tvNodata = null;
		target.rlNodata = null;
		
    }
}
