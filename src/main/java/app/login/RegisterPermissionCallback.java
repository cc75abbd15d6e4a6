/*
 * Middle step of registration: after phone permission is granted it asks for storage permission
 * and passes RegisterSubmitRequest to run once that is granted. A denial here does nothing, so no
 * registration is sent.
 */
package app.login;

import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;

import app.util2.PermissionHelper;
import callback.PermissionCallback;

/**
 * 注册权限回调
 */
public final class RegisterPermissionCallback implements PermissionCallback {
    private final AccountRegisterActivity activity;
    
    public RegisterPermissionCallback(AccountRegisterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public final void onGranted() {
        // 所有权限都已授予
        PermissionHelper.requestStoragePermission(activity, new RegisterSubmitRequest(activity));
    }
    
    @Override
    public final void onDenied() {
    }
}
