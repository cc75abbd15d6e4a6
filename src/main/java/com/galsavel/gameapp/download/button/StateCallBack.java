/*
 * Callback for receiving a download's state and its progress as size out of total.
 */
package com.galsavel.gameapp.download.button;

import com.galsavel.gameapp.download.DownloadState;

public interface StateCallBack {
    void getState(DownloadState data);

    void progress(long size, long total);
}
