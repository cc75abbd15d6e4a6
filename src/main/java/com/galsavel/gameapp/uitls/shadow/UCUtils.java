/*
 * Reports two events, activation and registration, by posting the same four device fields to two
 * endpoints. The fields are the channel, the device id, the OAID and the MAC address. Each method
 * builds the map, logs it and passes it to HttpUrl.Post, which sends it on a background thread.
 * The callbacks only log the outcome, so callers get no result back.
 */
package com.galsavel.gameapp.uitls.shadow;

import com.android.basis.helper.UmengHelper;
import com.android.basis.helper.DeviceHelper;
import android.content.Context;

import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.shadow.http.HttpCallBackInterface;
import com.galsavel.gameapp.uitls.shadow.http.HttpUrl;

import java.util.HashMap;
import java.util.Map;

public class UCUtils {

    public static final String TAG = "UCUtils";

    /**
     * 激活上报
     */
    public static void SendActivation(Context context) {
        // The map keys are the request parameter names; "spread" carries the channel from
        // UmengHelper.
        Map<String, String> maps = new HashMap<>();
        maps.put("spread", UmengHelper.channel);
        maps.put("imei", DeviceHelper.getDeviceId(context));
        maps.put("oaid", UmengHelper.getInstance().getOaid());
        maps.put("mac", DeviceHelper.getMacAddress(context));
        LogUtils.d(TAG, "SendActivation:maps:" + maps.toString());
        HttpUrl.Post(NetRequestURL.UC_ACTIVATION, new HttpCallBackInterface() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG, "SendActivation:onSuccess:" + response);
            }

            @Override
            public void onFailure(String errorCode) {
                LogUtils.d(TAG, "SendActivation:onFailure:" + errorCode);
            }
        }, maps);
    }

    /**
     * 注册上报
     */
    public static void SendRegister(Context context) {
        // Builds the same payload as SendActivation; only the endpoint differs.
        Map<String, String> maps = new HashMap<>();
        maps.put("spread", UmengHelper.channel);
        maps.put("imei", DeviceHelper.getDeviceId(context));
        maps.put("oaid", UmengHelper.getInstance().getOaid());
        maps.put("mac", DeviceHelper.getMacAddress(context));
        LogUtils.d(TAG, "SendRegister:maps:" + maps.toString());
        // Returns at once; the request and its logging happen later on other threads.
        HttpUrl.Post(NetRequestURL.UC_REGISTER, new HttpCallBackInterface() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG, "SendRegister:onSuccess:" + response);
            }

            @Override
            public void onFailure(String errorCode) {
                LogUtils.d(TAG, "SendRegister:onFailure:" + errorCode);
            }
        }, maps);
    }
}
