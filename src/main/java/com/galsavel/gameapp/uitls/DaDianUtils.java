/*
 * Sends one analytics event per call as a fire-and-forget POST. setDaDianData gathers device
 * identifiers, a fixed version string, the event id, an optional game id and the channel. It then
 * picks the endpoint by login state.
 */
package com.galsavel.gameapp.uitls;

import app.channel.ChannelManager;
import app.util2.AppContextHolder;
import com.android.basis.helper.DeviceHelper;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 埋点数据收集
 */
public class DaDianUtils {

    /**
     * @param id 打点 id
     * @param reserve 预留字段
     * @param param 可选，第一个元素为游戏ID
     */
    public static void setDaDianData(int id, String reserve, String... param) {
        String url;
        Map<String, String> map = new HashMap<>();
        UserInfoBean userInfoBean = Utils.getLoginUser();

        map.put("id", String.valueOf(id));
        map.put("mac", DeviceHelper.getMacAddress(AppContextHolder.getAppContext()));
        map.put("imei", DeviceHelper.getDeviceId(AppContextHolder.getAppContext()));
        map.put("version_number", "2.0.4");
        map.put("reserve", reserve);

        // Only the first extra argument is used; without one the game id is sent as 0.
        if (param.length > 0){
            map.put("game_id", param[0]);
        } else {
            map.put("game_id", "0");
        }

        String promote_id = ChannelManager.getInstance().getPromoteId();
        // An empty or null promote id is sent as channel 0.
        if (android.text.TextUtils.isEmpty(promote_id)){
            map.put("channel", "0");
        } else {
            map.put("channel", promote_id);
        }

        // A logged-in user switches the request to the token endpoint and adds the token to the
        // parameters.
        if (userInfoBean != null){
            url = NetRequestURL.MANAGE_DATA_TOKEN;
            map.put("token", userInfoBean.token);
        } else {
            url = NetRequestURL.MANAGE_DATA;
        }

        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.d("DaDianUtils", "参数："+logMap.toString() + "url："+url);
        // Failures and cancellations are ignored and success only logs the response, so nothing
        // reaches the caller.
        HttpCom.POST(url, new NetWorkCallback() {
            @Override
            public void onFailure(String errMsg, String sign) {

            }

            @Override
            public void onSuccess(String data, String sign) {
                LogUtils.d("DaDianUtils", "打点的返回信息："+data);
            }

            @Override
            public void onCancelled(Callback.CancelledException e, String sign) {

            }
        }, map, "setDaDianData");
    }

}
