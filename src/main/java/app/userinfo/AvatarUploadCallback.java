/*
 * Handles the reply to an avatar image upload and, on success, chains a profile update that stores
 * the returned image path as the user's portrait. The response body is parsed as a list of strings
 * and its first entry is taken as the path; the follow-up request posts the token, a game_id of 0
 * and that path, and UserInfoRequestCallback handles its reply.
 */
package app.userinfo;

import com.android.basis.helper.JSONHelper;
import app.util.OrderHelper;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;

import java.util.HashMap;
import java.util.List;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.HttpClient;
import app.http2.ParsingResponseListener;
import app.util2.CommonUtils;
import model.UserInfo;
import network.ApiUrls;

public final class AvatarUploadCallback implements ParsingResponseListener {
    public final EditUserInfoActivity activity;
    public final UserInfo userInfo;

    public AvatarUploadCallback(EditUserInfoActivity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public final Object parse(String response) {
        return JSONHelper.toList(response, String.class);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object result) {
        // The output of parse() arrives in res.parsed, so it is a List of String here, or null.
        ApiResponse res = (ApiResponse) result;
        String path = "";
        if (res.parsed != null && ((List) res.parsed).size() > 0) {
            path = (String) ((List) res.parsed).get(0);
        }
        if (OrderHelper.isNotBlank(path)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            map.put("game_id", "0");
            map.put("portrait", path);
            HttpClient.getInstance().post(ApiUrls.UPDATE_USER_INFO, map, new UserInfoRequestCallback(activity));
        } else {
            CommonUtils.showToast("头像上传失败!");
        }
    }

    @Override
    public final void onError(ApiException e) {
        CommonUtils.showToast("头像上传失败!");
    }
}
