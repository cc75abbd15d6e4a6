/*
 * Parses the wallet-info response body straight into a Wallet object as the parse result of
 * ResultLiveData.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import com.android.basis.helper.JSONHelper;
import com.galsavel.platform.api.ResultLiveData;

import app.data.Wallet;

public final class RechargeInfoLiveData extends ResultLiveData {

    @Override
    public final Object parse(String data) {
        return JSONHelper.fromJson2(data, Wallet.class);
    }
}
