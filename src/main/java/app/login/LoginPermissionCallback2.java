/*
 * Runs after the phone permission is granted and then requests storage permission. Only that
 * second grant sends the login through LoginSubmitCallback, and a denial at either step does
 * nothing.
 */
package app.login;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import app.util2.PermissionHelper;
import callback.PermissionCallback;

public final class LoginPermissionCallback2 implements PermissionCallback {
    public final LoginVerActivity activity;
    
    public LoginPermissionCallback2(LoginVerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGranted() {
        PermissionHelper.requestStoragePermission(activity, new LoginSubmitCallback(activity));
    }
    
    @Override
    public void onDenied() {
    }
}
