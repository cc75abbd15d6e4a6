/*
 * Drives a VersionDialog through a file download made with the org.xutils progress callback, then
 * hands the downloaded package to the system with a view intent. onWaiting resets the progress
 * area. onLoading updates the percent, speed and size on each progress call. onFinished swaps the
 * progress area back for the enabled update button, and onSuccess launches the intent. Speed is
 * measured against downloadedBytes, the byte count from the previous onLoading call, so one
 * instance should serve one download.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.galsavel.gameapp.ui.dialog.VersionDialog;

import java.io.File;

import org.xutils.common.Callback;

import app.util2.AppContextHolder;
import app.util2.AuthUtils;
import app.util2.CommonUtils;

public final class DownloadCallback2 implements Callback.ProgressCallback<File> {



    @Override
    public final void onError(Throwable error, boolean isOnCallback) {
        // With updateType 1 it only shows a toast and leaves the dialog open; with updateType 0 it
        // also dismisses the dialog; any other value does nothing.
        if (this.dialog.updateType == 1) {
            CommonUtils.showToast("下载失败");
        } else if (this.dialog.updateType == 0) {
            CommonUtils.showToast("下载失败");
            this.dialog.dismiss();
        }

    }


    @Override
    public final void onFinished() {
        this.dialog.downLayout.setVisibility(View.GONE);
        this.dialog.ok.setVisibility(View.VISIBLE);
        this.dialog.ok.setText("立即更新");
        this.dialog.ok.setEnabled(true);
        // The note is hidden for updateType 1 and shown for any other value.
        if (this.dialog.updateType == 1) {
            this.dialog.noteUpdata.setVisibility(View.GONE);
        } else {
            this.dialog.noteUpdata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onLoading(long total, long current, boolean isDownloading) {

        this.dialog.ok.setVisibility(View.GONE);
        this.dialog.noteUpdata.setVisibility(View.GONE);
        this.dialog.downLayout.setVisibility(View.VISIBLE);
        // Adding 0.5 before truncation rounds to the nearest percent, e.g. current 1536 of total
        // 4096 gives 37.5 + 0.5 = 38.
        int progress = (int) ((float) current * 100.0F / (float) total + 0.5F);
        // KB received since the previous callback
        AuthUtils.lastSyncTime = (current - this.downloadedBytes) / 1024L;

        CharSequence speedText;
        // The delta is kept in the shared static AuthUtils.lastSyncTime. Above 1024 KB it is shown
        // in whole M/s by integer division, so 3000 KB gives 2M/s; otherwise it is shown as kb/s.
        if (AuthUtils.lastSyncTime > 1024L) {
            speedText = AuthUtils.lastSyncTime / 1024L + "M/s";
        } else {
            speedText = AuthUtils.lastSyncTime + "kb/s";
        }

        // This is stored only after the delta is computed, so the next callback measures from this
        // point.
        this.downloadedBytes = current;
        String sizeText = CommonUtils.formatFileSize(current);
        sizeText = sizeText + "/" + CommonUtils.formatFileSize(total);
        this.dialog.spend.setText(speedText);
        this.dialog.size.setText(sizeText);
        this.dialog.progressbar.setProgress(progress);

    }


    @Override
    public final void onSuccess(File file) {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is required because the application context, not an activity, starts the
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the file goes out as a FileProvider content URI with a read grant, and the
        // authority must match a provider the app declares; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "com.galsavel.gameapp.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        context.startActivity(intent);

    }

    /**
     * Shows the progress area with zeroed speed, size and bar before any bytes arrive.
     */
    @Override
    public final void onWaiting() {

        this.dialog.ok.setVisibility(View.GONE);
        this.dialog.noteUpdata.setVisibility(View.GONE);
        this.dialog.downLayout.setVisibility(View.VISIBLE);
        this.dialog.spend.setText("0kb/s");
        this.dialog.size.setText("0M/0M");
        this.dialog.progressbar.setProgress(0);

    }

    public final VersionDialog dialog;
    /**
     * Byte count at the previous onLoading call, starting at 0.
     */
    public long downloadedBytes = 0L;

    public DownloadCallback2(VersionDialog dialog) {
        super();
        this.dialog = dialog;
    }


    @Override
    public final void onCancelled(Callback.CancelledException exception) {
    }


    @Override
    public final void onStarted() {
    }
}
