/*
 * Turns download events into DownloadState values for a row, and seeds the row's starting state
 * from the stored download record. Each event callback maps to one state and forwards it to the
 * StateCallBack, but only while one is set. initBaseHolder must run before events can reach
 * anything, because it stores the callback. It fixes up finished records against what is actually
 * installed, reports the result, reloads the record and registers this holder with
 * DownloadManager.
 */
package com.galsavel.gameapp.download.adapter;

import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.button.StateCallBack;
import com.galsavel.gameapp.download.manager.DownloadManager;

import java.io.File;

import org.xutils.common.Callback;

import app.util2.AuthUtils;

import app.ads.CommonUtils;

public class BaseDownloadViewHolder extends DownloadViewHolder {

    public Context context;
    private StateCallBack callBack;

    public BaseDownloadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onStarted() {
        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.STARTED);
    }

    @Override
    public void onSuccess(File file) {
        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.FINISHED);
    }

    @Override
    public void onWaiting() {
        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.WAITING);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.STOPPED);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.ERROR);
    }

    @Override
    public void onLoading(long total, long current) {

        // Each progress tick first reports STARTED again and only then sends the byte counts.
        if (CommonUtils.isNotEmpty(callBack)) {
            callBack.getState(DownloadState.STARTED);
            callBack.progress(total, current);
        }
    }

    @Override
    public void onWrite(File file) {
        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.WRITE);
    }

    /**
     * Once the callback is dropped, later events still arrive but are ignored until initBaseHolder
     * sets a new one.
     */
    public void clean() {
        if (CommonUtils.isNotEmpty(callBack)) callBack = null;
    }

    public void initBaseHolder(Context context, DownloadInfo downloadInfo, StateCallBack callBack1) {
        this.context = context;
        callBack = callBack1;
        DownloadInfo info = DownloadManager.getDownloadInfo(downloadInfo);
        if (CommonUtils.isNotEmpty(info)) {
            if (CommonUtils.isNotEmpty(info.packname)) {
                int state = info.getState();
                // Only these three states are checked against the device; every other stored state
                // is reported unchanged. For example, a FINISHED record whose package is now
                // installed becomes INSTALLED, and an INSTALLED record whose package was removed
                // goes back to FINISHED.
                if (state == DownloadState.WRITE.value() || state == DownloadState.FINISHED.value() || state == DownloadState.INSTALLED.value()) {
                    if (AuthUtils.isPackageInstalled(context, info.packname)) {
                        info.setState(DownloadState.INSTALLED.value());
                    } else {
                        info.setState(DownloadState.FINISHED.value());
                    }
                }
            }
            callBack1.getState(DownloadState.valueOf(info.getState()));
        } else {
            // With no stored record, the caller's own info object is reset to INIT.
            initState(downloadInfo);
        }
        // init runs after the state has been reported, and may replace downloadInfo with a
        // matching database row.
        init(downloadInfo);
        // Registers against the looked-up record, not the object passed in.
        DownloadManager.getInstance().setHolder(info, this);
    }

    private void initState(DownloadInfo info) {

        // This changes the caller's object in place.
        info.setState(DownloadState.INIT.value());

        if (CommonUtils.isNotEmpty(callBack)) callBack.getState(DownloadState.valueOf(info.getState()));
    }
}
