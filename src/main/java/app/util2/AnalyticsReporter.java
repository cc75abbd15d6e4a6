/*
 * Sends one analytics event to the server as a POST of string parameters. reportEvent gathers
 * device identifiers, the promote channel and the caller's order and game ids. It picks the user
 * or guest endpoint depending on whether a user is logged in and logs the parameters without the
 * token. It then posts through NetKit with a callback that only logs a successful response.
 */
package app.util2;

import android.text.TextUtils;

import app.channel.ChannelManager;
import callback.ResultCallback;
import com.android.basis.helper.DeviceHelper;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

public final class AnalyticsReporter {

    public static void reportEvent(int eventKey, String orderId, String... appId) {
        HashMap<String, String> params = new HashMap<>();
        UserInfo userInfo = AuthUtils.getUser();
        params.put("id", String.valueOf(eventKey));
        String url = "";
        String macAddress = DeviceHelper.getMacAddress(AppContextHolder.getAppContext());
        params.put("mac", macAddress);
        String imei = DeviceHelper.getDeviceId(AppContextHolder.getAppContext());
        params.put("imei", imei);
        params.put("version_number", "2.3.2");
        params.put("reserve", orderId);
        // appId is optional: only its first element is sent, and "0" is used when none is given.
        if (appId.length > 0) {
            params.put("game_id", appId[0]);
        } else {
            params.put("game_id", "0");
        }
        String channel = ChannelManager.getInstance().getPromoteId();
        // A null or empty promote id is reported as channel "0".
        if (TextUtils.isEmpty(channel)) {
            params.put("channel", "0");
        } else {
            params.put("channel", channel);
        }
        // A logged-in user selects the user endpoint and adds the token; otherwise the guest
        // endpoint is used and no token is sent.
        if (userInfo != null) {
            url = ApiUrls.EVENT_REPORT_USER;
            params.put("token", userInfo.token);
        } else {
            url = ApiUrls.EVENT_REPORT_GUEST;
        }
        // 日志中不输出token
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        CommonUtils.logDebug("DaDianUtils", "参数：" + logParams.toString() + "url：" + url);
        NetKit.post2(url, new ResultCallback() {
            @Override
            public void onFinish2() {
            }

            @Override
            public void onSuccess2(String response, String msg) {
                CommonUtils.logDebug("DaDianUtils", "打点的返回信息：" + response);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
            }
        }, params, "setDaDianData");
    }
}
