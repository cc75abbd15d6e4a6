/*
 * Passes download state and progress events to the detail activity's download button, and skips
 * the update whenever that button is empty.
 */
package com.galsavel.gameapp.ui.activity.game;

import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.button.StateCallBack;

import java.text.DecimalFormat;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.util2.CommonUtils;

public final class DownloadStateCallback implements StateCallBack {
    public final GameInfoActivity activity;

    public DownloadStateCallback(GameInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getState(DownloadState state) {
        if (OtherUtils.isNotEmpty(activity.download_button)) {
            activity.download_button.setState(state, activity.downloadInfo);
        } else {
            CommonUtils.logDebug("", "");
        }
    }

    @Override
    public final void progress(long total, long progress) {
        CommonUtils.logError("progress", "progress:" + progress);
        // The division is in float, so a progress of 512 out of 2048 gives 25.0, shown as "25.00",
        // and a zero total does not throw.
        if (OtherUtils.isNotEmpty(activity.download_button))
            activity.download_button.setProgress(new DecimalFormat("0.00").format(progress * 100.0F / total));
    }
}
