package com.galsavel.gameapp.callback;

/**
 * Result of a login that a screen waits for; type tells which login it was.
 */
public interface LoginCallBack {
    void onSuccess(int type);

    void onFail(int type);
}
