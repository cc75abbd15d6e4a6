/*
 * Asks the server whether the user has an unread task notice and shows or hides a red-dot view to
 * match. Nothing is sent when the token is empty. onSuccess runs on HttpUrl's Handler thread,
 * which has to be the UI thread for setVisibility to be allowed.
 */
package com.galsavel.gameapp.uitls.shadow.http;

import android.view.View;

import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PostUtils {
    private static final String TAG = "PostUtils";
    public static void GetTaskRedPoint(UserInfoBean userinfo, View points) {
        LogUtils.d(TAG, "GetTaskRedPoint");
        // userinfo must not be null, since its token is read before any check.
        final String token = userinfo.token;
        if (OtherUtils.isEmpty(token)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("token", token);

        HttpUrl.Post(NetRequestURL.TASK_RED_POINT,new HttpCallBackInterface(){

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObj = new JSONObject(response);
                    // Only a code of 200 changes the view; any other code leaves it as it was.
                    if (resultObj.optInt("code") == 200) {
                        JSONObject dataObj = resultObj.optJSONObject("data");
                        int isRead = dataObj.optInt("is_read");
                        if (!OtherUtils.isEmpty(points)) {
                            // An is_read of 1 shows the dot. Any other value hides it, including a
                            // missing field, for which optInt returns 0.
                            if (isRead == 1) {
                                points.setVisibility(View.VISIBLE);
                            } else {
                                points.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the dot in its current state.
            @Override
            public void onFailure(String error_msg) {

            }
        },param);
    }
}
