/*
 * Turns the recharge-config response into a list of RechargeOption by reading two JSON fields and
 * returning one of the two parsed lists.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import com.android.basis.helper.JSONHelper;
import com.galsavel.platform.api.ResultLiveData;

import java.util.List;

import app.data.RechargeOption;

public final class ConfigListLiveData extends ResultLiveData {

    @Override
    public final Object parse(String data) {
        // Both fields are read as raw JSON strings and both are converted; the choice between them
        // is made only after both are parsed.
        String notActivity = JSONHelper.getJsonString(data, "notActivity");
        String configDataArr = JSONHelper.getJsonString(data, "configDataArr");
        List<RechargeOption> its1 = JSONHelper.toList(notActivity, RechargeOption.class);
        List<RechargeOption> its2 = JSONHelper.toList(configDataArr, RechargeOption.class);
        // configDataArr wins when it has entries, otherwise notActivity is used
        return !its2.isEmpty() ? its2 : its1;
    }
}
