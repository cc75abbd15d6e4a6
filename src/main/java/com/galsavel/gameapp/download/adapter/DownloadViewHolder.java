/*
 * Base row holder that owns a DownloadInfo and declares one callback per download event: waiting,
 * started, loading, success, write, error and cancelled. init swaps the held record for the
 * matching database row by game id and save path, so the holder works on the stored copy when
 * there is one.
 */
package com.galsavel.gameapp.download.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.manager.DownloadManager;

import java.io.File;

import org.xutils.common.Callback;

import app.ads.CommonUtils;

public abstract class DownloadViewHolder extends BaseViewHolder {

    public DownloadInfo downloadInfo;

    public DownloadViewHolder(View itemView) {
        super(itemView);
    }

    public final DownloadInfo getDownloadInfo() {
        return this.downloadInfo;
    }

    public void update(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public abstract void onWaiting();

    public abstract void onStarted();

    public abstract void onLoading(long total, long current);

    public abstract void onSuccess(File file);

    public abstract void onWrite(File file);

    public abstract void onError(Throwable ex, boolean isOnCallback);

    public abstract void onCancelled(Callback.CancelledException cex);

    public void init(DownloadInfo downloadInfo) {
        try {
            // Set before the query, so the passed object is kept if the lookup finds nothing or
            // throws.
            this.downloadInfo = downloadInfo;
            // findFirst gives the first row matching both game_id and filesavepath, or null when
            // none exists.
            DownloadInfo info = DownloadManager.getInstance().getDbManager().selector(DownloadInfo.class)
                    .where("game_id", "=", downloadInfo.getGame_id())
                    .and("filesavepath", "=", downloadInfo.getFilesavepath()).findFirst();
            if (!CommonUtils.isEmpty(info)) {
                this.downloadInfo = info;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
