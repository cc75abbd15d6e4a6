/*
 * Opens CouponDetailsActivity for one not-used coupon. It passes the bean as the "item" extra and
 * 1 as the "receice" extra, which that screen reads to show the already-received status.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter.cardroll;

import android.content.Intent;
import android.view.View;

import app.coupon2.NotUsedCouponBean;

import com.galsavel.gameapp.ui.activity.mine.coupon.CouponDetailsActivity;

public final class CouNotUsedItemClickListener implements View.OnClickListener {
    public final CouNotUsedAdapter adapter;
    public final NotUsedCouponBean item;

    public CouNotUsedItemClickListener(CouNotUsedAdapter adapter, NotUsedCouponBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Starts the activity from the adapter's context. The details screen reads "item" back
        // with getSerializableExtra and casts it, so the bean is sent as a Serializable.
        adapter.context.startActivity(new Intent(adapter.context, CouponDetailsActivity.class)
                .putExtra("item",item)
                .putExtra("receice",1));

    }
}
