/*
 * Forwards broadcasts whose action is LOGIN_STATE to a listener held by this receiver instance;
 * other actions, intents without an action, and broadcasts arriving before
 * setChangeLoginStateListener is called are ignored.
 */
package com.galsavel.gameapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.callback.ChangeLoginStateListener;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

public class LoginStateReceiver extends BroadcastReceiver {

    public static final String LOGIN_STATE = "com.galsavel.gameapp.LOGIN_STATE";//采用包名区别

    private ChangeLoginStateListener changeLoginStateListener;


    /**
     * Must be called on the same instance that is registered for the broadcast, since the listener
     * is kept per instance.
     */
    public void setChangeLoginStateListener(ChangeLoginStateListener changeLoginStateListener) {
        this.changeLoginStateListener = changeLoginStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (OtherUtils.isNotEmpty(changeLoginStateListener) && action != null && action.equals(LOGIN_STATE)) {
            changeLoginStateListener.onLoginStateChange();
        }
    }
}
