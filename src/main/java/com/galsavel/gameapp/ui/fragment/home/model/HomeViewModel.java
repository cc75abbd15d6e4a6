/*
 * Holds the home screen's LiveData holders and builds its request and tab data. requestLogin
 * chooses a show-flag endpoint and its parameters from the stored login state and posts to it with
 * showFlagLiveData as the receiver, whose parse reduces the reply to a boolean. buildTabItems
 * returns the fixed task tab list, led by the newcomer entry when asked.
 */
package com.galsavel.gameapp.ui.fragment.home.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModel;

import com.android.basis.helper.DeviceHelper;
import com.android.basis.helper.UmengHelper;
import com.galsavel.gameapp.R;
import com.galsavel.platform.api.ResultLiveData;

import network.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util2.AuthUtils;

import model.UserInfo;

import app.http2.HttpClient;

import models.TaskInfo;

/**
 * desc   : 首页 ViewModel
 */
public class HomeViewModel extends ViewModel {

    /**
     * 是否显示
     */
    public final ShowFlagLiveData showFlagLiveData = new ShowFlagLiveData();

    /**
     * A plain ResultLiveData with no parse override, unlike the other two holders; nothing in this
     * class writes to it.
     */
    public final ResultLiveData<Pair<Boolean, Boolean>> pairLiveData = new ResultLiveData<>();

    /**
     * 配置
     */
    public final ConfigLiveData configLiveData = new ConfigLiveData();

    /**
     * 请求是否显示：已登陆时带 token，未登陆时带设备标识
     */
    public final void requestLogin(Context context) {
        UserInfo userInfo = AuthUtils.getUser();
        // A missing user and a user with an empty token both count as logged out.
        String token = userInfo != null ? userInfo.token : "";

        HashMap<String, String> param = new HashMap<>();

        if (!TextUtils.isEmpty(token)) {
            //已登陆
            param.put("token", token);
        } else {
            //未登陆
            param.put("imei", DeviceHelper.getDeviceId(context));
            param.put("oaid", UmengHelper.getInstance().getOaid());
            param.put("mac", DeviceHelper.getMacAddress(context));
        }
        // Uses the same empty-token test as above, so the token parameter goes to the token
        // endpoint and the device parameters go to the device endpoint.
        String url = !TextUtils.isEmpty(token) ? ApiUrls.HOME_SHOW_FLAG_BY_TOKEN : ApiUrls.HOME_SHOW_FLAG_BY_DEVICE;
        HttpClient.getInstance().post(url, param, showFlagLiveData);
    }

    /**
     * 构建导航条目
     */
    public final List buildTabItems(boolean flag) {
        List items = new ArrayList<>();

        // With flag false the list starts at id 1 and holds four items; with flag true it holds
        // five, starting at id 0.
        if (flag) {
            items.add(new TaskInfo(0, R.drawable.icon_newcomer_award_tab, "新人福利", "免费领88"));
        }
        items.add(new TaskInfo(1, R.drawable.icon_recommend_648_tab, "648周周领", "周周免费领"));
        items.add(new TaskInfo(2, R.drawable.ic_zero_play, "0元畅玩", "首充不花钱"));
        items.add(new TaskInfo(3, R.drawable.ic_get_coupon, "领券中心", "立领万元优惠"));
        items.add(new TaskInfo(6, R.drawable.ic_free_gm, "GM大全", "免费当GM"));

        return items;
    }
}
