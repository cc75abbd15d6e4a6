package com.galsavel.gameapp.callback;

/**
 * Told by LoginStateReceiver that the user logged in or out.
 */
public interface ChangeLoginStateListener {
    void onLoginStateChange();
}
