package com.galsavel.gameapp.callback;

/**
 * Result of a like: status 1 when the server accepted it, and the like count it returned.
 */
public interface ZanCallBack {
    void onZanCallback(int status, int count);
}
