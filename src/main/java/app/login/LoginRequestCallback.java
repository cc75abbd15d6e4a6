/*
 * Final login step, run when storage permission is granted. It rereads and trims the username and
 * password fields at that moment, so any edits made since validation are what gets sent, and posts
 * them to the login endpoint. activity.accountCallback handles the reply tagged Login, and a
 * denial sends nothing.
 */
package app.login;

import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;

import java.util.HashMap;

import callback.PermissionCallback;
import network.ApiUrls;
import network.NetKit;

/**
 * 执行登录请求
 */
public final class LoginRequestCallback implements PermissionCallback {
    private final LoginAccountActivity activity;
    
    public LoginRequestCallback(LoginAccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onGranted() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", activity.etInputPhone.getText().toString().trim());
        params.put("password", activity.etInputPassword.getText().toString().trim());
        NetKit.post2(
                ApiUrls.LOGIN,
                activity.accountCallback,
                params,
                "Login"
        );
    }
    
    @Override
    public final void onDenied() {
    }
}
