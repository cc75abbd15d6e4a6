/*
 * Receives the result of compressing a new avatar image and uploads the compressed file. When
 * compression succeeds it looks for a logged-in user with a non-blank token. Without one it opens
 * the login screen and shows a toast. Otherwise it hands the file and the token to HttpClient, and
 * an AvatarUploadCallback built from the activity and that user handles the reply. A compression
 * error only shows a toast.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.content.Intent;

import app.util.OrderHelper;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import app.http2.HttpClient;

import app.userinfo.AvatarUploadCallback;

import model.UserInfo;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import top.zibin.luban.OnCompressListener;

public final class AvatarCompressListener implements OnCompressListener {
    /**
     * Screen that started the upload; it is used to launch the login screen and is passed to the
     * upload callback.
     */
    public final EditUserInfoActivity activity;

    @Override
    public final void onSuccess(File file) {
        EditUserInfoActivity activity = this.activity;
        int defaultIndex = EditUserInfoActivity.DEFAULT_INDEX;
        Objects.requireNonNull(activity);
        UserInfo user = AuthUtils.getUser();
        if (user == null || OrderHelper.isBlank(user.token)) {
            activity.startActivity(new Intent(activity, LoginVerActivity.class));
            CommonUtils.showToast("\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55!");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", user.token);
        HttpClient client = HttpClient.getInstance();
        String absolutePath = file.getAbsolutePath();
        AvatarUploadCallback callback = new AvatarUploadCallback(activity, user);
        Objects.requireNonNull(client);
        client.upload(hashMap, Collections.singletonList(new File(absolutePath)), callback);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(Throwable th) {
        CommonUtils.showToast("\u4e0a\u4f20\u5934\u50cf\u5931\u8d25");
    }

    public AvatarCompressListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }
}
