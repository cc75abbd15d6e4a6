/*
 * Posts one activation report to the BAIDU_ACTIVATION endpoint. It carries the channel from
 * UmengHelper and the device id, OAID and MAC address read through the helper classes; the
 * response or error is only logged.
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

public class BaiduUtils {

    public static final String TAG = "BaiduUtils";

    public static void SendActivation(Context context) {
        // Keys are spread, imei, oaid and mac. The whole map, identifiers included, is written to
        // the debug log before posting.
        Map<String, String> maps = new HashMap<>();
        maps.put("spread", UmengHelper.channel);
        maps.put("imei", DeviceHelper.getDeviceId(context));
        maps.put("oaid", UmengHelper.getInstance().getOaid());
        maps.put("mac", DeviceHelper.getMacAddress(context));
        LogUtils.d(TAG, "SendActivation:maps:" + maps.toString());
        HttpUrl.Post(NetRequestURL.BAIDU_ACTIVATION, new HttpCallBackInterface() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(TAG, "SendActivation:onSuccess:" + body);
            }

            @Override
            public void onFailure(String error) {
                LogUtils.d(TAG, "SendActivation:onFailure:" + error);
            }
        }, maps);
    }
}
