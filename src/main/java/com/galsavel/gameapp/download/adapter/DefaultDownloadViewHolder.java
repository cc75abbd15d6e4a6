/*
 * A download holder that keeps only the DownloadInfo given at construction and ignores every
 * download event. All of its callback bodies are empty.
 */
package com.galsavel.gameapp.download.adapter;

import android.view.View;

import com.galsavel.gameapp.download.DownloadInfo;

import java.io.File;

import org.xutils.common.Callback;

public class DefaultDownloadViewHolder extends DownloadViewHolder {

    public DefaultDownloadViewHolder(View itemView, DownloadInfo downloadInfo) {
        super(itemView);
        // update only stores the object; unlike init, it does no database lookup.
        update(downloadInfo);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onSuccess(File file) {

    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onWrite(File file) {

    }
}
