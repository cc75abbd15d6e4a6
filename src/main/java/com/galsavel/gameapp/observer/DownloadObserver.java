/*
 * Callback that receives the DownloadManager and the DownInfoBean of one download whose state
 * changed.
 */
package com.galsavel.gameapp.observer;

import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.manager.DownloadManager;

/**
 * Observer for single download.
 */

public interface DownloadObserver {
    public void onDownloadStateChanged(DownloadManager manager, DownInfoBean info);
}
