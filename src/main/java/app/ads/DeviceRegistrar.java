/*
 * Sends a device registration request once per call, with the channel, device id, OAID and MAC
 * address, and only logs the outcome.
 */
package app.ads;

import android.content.Context;

import app.http.HttpCallback;
import app.http.HttpClient;
import com.galsavel.gameapp.uitls.LogUtils;
import com.android.basis.helper.DeviceHelper;
import com.android.basis.helper.UmengHelper;
import network.ApiUrls;

import java.util.HashMap;

public final class DeviceRegistrar {
    public DeviceRegistrar() {
    }

    public static void registerDevice(Context context) {
        // Raw map keyed by the server field names; values come from the helpers and may be null if
        // a helper returns nothing.
        HashMap hashMap = new HashMap();
        hashMap.put("spread", UmengHelper.channel);
        hashMap.put("imei", DeviceHelper.getDeviceId(context));
        hashMap.put("oaid", UmengHelper.getInstance().getOaid());
        hashMap.put("mac", DeviceHelper.getMacAddress(context));
        LogUtils.d("UCUtils", "SendRegister:maps:" + hashMap.toString());
        // Neither callback branch retries or stores anything, so a failed registration is only
        // logged.
        HttpClient.send(ApiUrls.DEVICE_REGISTER, new HttpCallback() {
            @Override
            public final void onSuccess(String str) {
                LogUtils.d("UCUtils", "SendRegister:onSuccess:" + str);
            }

            @Override
            public final void onFailure() {
                LogUtils.d("UCUtils", "SendRegister:onFailure:");
            }
        }, hashMap);
    }
}
