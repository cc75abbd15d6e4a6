package com.galsavel.gameapp.observer;

/**
 * Observer for download number change.
 */

public interface DownloadNumObserver {
    /**
     * Called with the updated download count. No manager reference is passed.
     */
    public void onDownloadNumChanged(int number);
}
