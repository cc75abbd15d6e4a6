/*
 * Handles the reply to a profile update: it parses the returned user, replaces the locally stored
 * user with it on a 200 code, and loads the new portrait into the screen's icon. When the reply
 * carries no usable userInfo object, parse returns a fresh placeholder and remembers it, so
 * onSuccess can recognise it by identity and skip the save.
 */
package app.userinfo;

import android.util.Log;

import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;

import app.http2.ApiResponse;
import app.http2.ParsingResponseListener;
import app.error.ApiException;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public final class UserInfoRequestCallback implements ParsingResponseListener {
    public final EditUserInfoActivity activity;
    /**
     * Volatile so a placeholder set in parse is visible to onSuccess if the two run on different
     * threads.
     */
    private volatile UserInfo emptyUser;

    public UserInfoRequestCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object parse(String response) {
        Log.d("修改头像", response);
        try {
            JSONObject resJson = new JSONObject(response);
            JSONObject data = resJson.optJSONObject("userInfo");
            if (data != null) {
                return UserInfo.getInfo(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserInfo empty = new UserInfo();
        emptyUser = empty;
        return empty;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse.getCode() == 200) {
            UserInfo user = (UserInfo) apiResponse.parsed;
            // 保存用户信息到数据库
            try {
                DbManager db = DatabaseHolder.getDatabase();
                if (db != null && user != emptyUser) {
                    // Dropping the table before saving leaves the updated user as the only stored
                    // row.
                    db.dropTable(UserInfo.class);
                    db.saveOrUpdate(user);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            // 通过网络来下载图片并加载到 ImageView 中
            ImageLoader.loadCircleBitmap(user.portrait, activity.icon);
        } else {
            CommonUtils.showToast(apiResponse.getMsg());
        }
    }

    @Override
    public final void onError(ApiException e) {
        CommonUtils.showToast(e.getMessage());
    }
}
