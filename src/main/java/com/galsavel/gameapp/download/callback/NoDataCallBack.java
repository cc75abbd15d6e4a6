package com.galsavel.gameapp.download.callback;

/**
 * Tells the download-manage screen that its last row was removed.
 */
public interface NoDataCallBack {
    void noData();
}
