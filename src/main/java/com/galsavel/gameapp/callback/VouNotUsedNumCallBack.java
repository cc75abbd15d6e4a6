package com.galsavel.gameapp.callback;

/**
 * Receives the number of unused vouchers for the tab title.
 */
public interface VouNotUsedNumCallBack {
    void setNotUsedNuM(int total);
}
