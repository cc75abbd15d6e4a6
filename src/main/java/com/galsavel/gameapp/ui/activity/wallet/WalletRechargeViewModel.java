/*
 * Holds the wallet screen's server data. requestRechargeInfo and requestQuickConfig each post the
 * token to their endpoint through the shared HttpClient, passing the matching LiveData, whose
 * parse turns the body into a Wallet or a list of RechargeOption. payResult parses a payment reply
 * into a PayResult carrying the result text and a third-party flag.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.text.TextUtils;

import app.util2.StringHelper;
import androidx.lifecycle.ViewModel;

import com.android.basis.helper.JSONHelper;
import com.galsavel.platform.api.ResultLiveData;

import app.http2.HttpClient;
import network.ApiUrls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRechargeViewModel extends ViewModel {

    public final RechargeInfoLiveData rechargeInfo = new RechargeInfoLiveData();
    public final ConfigListLiveData configList = new ConfigListLiveData();

    public void requestRechargeInfo(String token) {
        HashMap<String, String> params = StringHelper.mapOf("token", token);
        HttpClient.getInstance().post(ApiUrls.WALLET_INFO, params, rechargeInfo);
    }

    public void requestQuickConfig(String token) {
        HashMap<String, String> params = StringHelper.mapOf("token", token);
        HttpClient.getInstance().post(ApiUrls.RECHARGE_CONFIG, params, configList);
    }

    public final class PayResult {
        public boolean isThirdParty;
        public String result;
    }

    public final ResultLiveData payResult = new ResultLiveData() {
        @Override
        public final Object parse(String data) {
            PayResult result = new PayResult();
            result.result = JSONHelper.getJsonString(data, "result");
            boolean isThirdParty = false;
            // Empty data skips JSON parsing and leaves the flag false; malformed JSON is caught
            // and also leaves it false.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    // optBoolean yields false when the key is absent.
                    isThirdParty = object.optBoolean("is_third_party");
                } catch (JSONException ignored) {
                }
            }
            result.isThirdParty = isThirdParty;
            return result;
        }
    };
}
