/*
 * Follows a game file from download to install. DownloadManager creates one callback per started
 * download, passes it to xUtils' http get, and hands it the returned Cancelable. Every event sets
 * the row's state through updateState, which saves the row, and then forwards the event to
 * whichever view holder is current. A good file is passed to a background task that writes the
 * channel data; onFileReady later marks the row WRITE and opens the installer. onFinished gives
 * the callback back to the manager, which drops it from its map.
 */
package com.galsavel.gameapp.download.callback;

import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.uitls.Utils;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.x;

import app.channel.ChannelManager;
import app.task2.DispatchRunnable;
import app.util.OrderHelper;
import app.util2.CommonUtils;

/**
 * The xUtils callback of one game download. Every event updates the DownloadInfo row and is
 * passed on to the row's current holder. A finished file under 1 MB counts as failed; a good one
 * gets the channel data written into it (state WRITE) and is then handed to the installer.
 */
public class DownloadCallback implements Callback.ProgressCallback<File>, Callback.Cancelable {
    private static final String TAG = "DownloadCallback";
    /**
     * 1024 * 1024 = 1,048,576 bytes, so an 800 KB file fails the check in onSuccess.
     */
    private static final long MIN_APK_SIZE = 1024 * 1024;

    private final DownloadInfo downloadInfo;
    private final DownloadManager downloadManager;
    /**
     * Replaced through switchViewHolder when the list recycles rows, and may be null when no
     * screen shows this download; every event checks it before use.
     */
    private DownloadViewHolder viewHolder;
    /**
     * Set right after x.http().get returns, so a cancel() that comes before that only sets the
     * flag.
     */
    private Callback.Cancelable cancelable;
    /**
     * Read by DownloadManager to decide whether the game still has a running task.
     */
    private boolean cancelled;

    public DownloadCallback(DownloadManager manager, DownloadInfo info, DownloadViewHolder holder) {
        downloadManager = manager;
        downloadInfo = info;
        viewHolder = holder;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public synchronized void switchViewHolder(DownloadViewHolder holder) {
        viewHolder = holder;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Runs after the channel data was written (DispatchRunnable mode 0, on a worker thread): the
     * row becomes WRITE on the main thread and the installer opens.
     */
    public static void onFileReady(final DownloadCallback callback, final DownloadViewHolder holder, final File file) {
        // The state change and the installer run on the main thread, because this method is
        // reached from the worker thread.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                callback.updateState(DownloadState.WRITE);
                if (holder != null) {
                    holder.onWrite(file);
                }
                callback.downloadManager.install(callback.downloadInfo);
            }
        });
    }

    private void updateState(DownloadState state) {
        downloadInfo.setState(state.value());
        downloadManager.save(downloadInfo);
    }

    @Override
    public void onWaiting() {
        updateState(DownloadState.WAITING);
        if (viewHolder != null) {
            viewHolder.onWaiting();
        }
    }

    @Override
    public void onStarted() {
        updateState(DownloadState.STARTED);
        if (viewHolder != null) {
            viewHolder.onStarted();
        }
        downloadManager.reportStart(downloadInfo);
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // Progress events with isDownloading false are dropped, so only real transfer updates
        // touch the row.
        if (!isDownloading) {
            return;
        }
        downloadInfo.setTotal_size(total);
        // The percentage is computed in long arithmetic. For example, 12,500,000 of 50,000,000
        // bytes gives 25. An unknown total of 0 gives 0 and avoids a division by zero.
        downloadInfo.setProgress(total > 0 ? current * 100 / total : 0);
        updateState(DownloadState.STARTED);
        if (viewHolder != null) {
            viewHolder.onLoading(total, current);
        }
    }

    @Override
    public void onSuccess(final File result) {
        CommonUtils.logDebug(TAG, "下载完成：" + result + "，大小：" + result.length());
        if (result.length() < MIN_APK_SIZE) {
            // A file under 1 MB is an error page or a cut-off transfer, not a game.
            result.delete();
            downloadInfo.setProgress(0);
            updateState(DownloadState.ERROR);
            if (viewHolder != null) {
                viewHolder.onError(new IOException("下载文件小于1MB"), false);
            }
            return;
        }
        // The package name is read from the apk itself. If it is empty, the row keeps its old
        // packname, which open() and the installed list rely on.
        String packageName = Utils.GetPackageName(x.app(), result.getAbsolutePath());
        if (!CommonUtils.isEmptyText(packageName)) {
            downloadInfo.setPackname(packageName);
        }
        downloadInfo.setProgress(100);
        updateState(DownloadState.FINISHED);
        // The holder is captured now, so the background step and onFileReady report to the holder
        // of this moment, not to a later one.
        final DownloadViewHolder holder = viewHolder;
        if (holder != null) {
            holder.onSuccess(result);
        }
        // Writing the channel data works on the whole file, so it runs off the main thread.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                String channel = ChannelManager.getInstance().getChannelCode(result);
                OrderHelper.signApkAndRun(result, channel, new DispatchRunnable(DownloadCallback.this, holder, result, 0));
            }
        });
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        CommonUtils.logDebug(TAG, "下载失败：" + ex);
        updateState(DownloadState.ERROR);
        if (viewHolder != null) {
            viewHolder.onError(ex, isOnCallback);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        updateState(DownloadState.STOPPED);
        if (viewHolder != null) {
            viewHolder.onCancelled(cex);
        }
    }

    @Override
    public void onFinished() {
        // The flag is reset before the manager drops this callback from its map.
        cancelled = false;
        downloadManager.onFinished(this);
    }

    @Override
    public void cancel() {
        // The flag is set before the request is cancelled, so isDownLoadRunning and
        // startDownloadApp stop counting this task at once.
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
