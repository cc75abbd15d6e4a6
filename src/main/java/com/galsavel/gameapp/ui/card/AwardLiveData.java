/*
 * Turns a JSON response body into a list of Coupon objects with JSONHelper, so the ResultLiveData
 * base can publish it.
 */
package com.galsavel.gameapp.ui.card;

import com.android.basis.helper.JSONHelper;
import com.galsavel.platform.api.ResultLiveData;

import java.util.List;

import app.data.Coupon;

public final class AwardLiveData extends ResultLiveData<List<Coupon>> {

    @Override
    public final List<Coupon> parse(final String json) {
        return JSONHelper.toList(json, Coupon.class);
    }
}
