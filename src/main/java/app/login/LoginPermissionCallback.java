/*
 * Second link of the login chain: once phone permission is granted it asks for storage permission
 * and hands off to LoginRequestCallback. On denial nothing happens and no login is sent.
 */
package app.login;

import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;

import app.util2.PermissionHelper;
import callback.PermissionCallback;

/**
 * 登录权限回调
 */
public final class LoginPermissionCallback implements PermissionCallback {
    private final LoginAccountActivity activity;
    
    public LoginPermissionCallback(LoginAccountActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public final void onGranted() {
        // 所有权限都已授予
        PermissionHelper.requestStoragePermission(activity, new LoginRequestCallback(activity));
    }
    
    @Override
    public final void onDenied() {
    }
}
