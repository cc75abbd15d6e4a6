/*
 * Forwards the app's login-state broadcast action to loginCallback, which the registering code
 * assigns. Any other action, or a missing callback, does nothing.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callback.LoginCallback;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

public final class LoginStateReceiver extends BroadcastReceiver {

    public LoginCallback loginCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        //获取Action
        String action = intent.getAction();
        // The action is null-checked before equals, so a broadcast without an action is ignored.
        if (OtherUtils.isNotEmpty(loginCallback) && (action != null && action.equals("com.galsavel.gameapp.LOGIN_STATE")))

            loginCallback.onLoginStateChanged();

    }
}
