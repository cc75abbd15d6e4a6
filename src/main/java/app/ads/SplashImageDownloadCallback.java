/*
 * Logs the splash image download; the file itself is written by xUtils to the save path set in
 * AdManager.getSplashImage.
 */
package app.ads;

import com.galsavel.gameapp.uitls.LogUtils;

import java.io.File;

import org.xutils.common.Callback;

public final class SplashImageDownloadCallback implements Callback.CacheCallback<File> {
    public final String fileName;

    public SplashImageDownloadCallback(String str) {
        this.fileName = str;
    }

    @Override
    public final void onCancelled(Callback.CancelledException cancelledException) {
        LogUtils.d("ADLoad", "onCancelled");
    }

    @Override
    public final boolean onCache(File file) {
        LogUtils.d("ADLoad", "onCache");
        // Returning false tells xUtils not to accept a cached copy, so the request goes to the
        // network.
        return false;
    }

    @Override
    public final void onError(Throwable error, boolean isOnCallback) {
        // Only the file name is logged; the error and isOnCallback are dropped and nothing is
        // retried.
        LogUtils.d("ADLoad", "闪屏缓存失败:onError" + this.fileName);
    }

    @Override
    public final void onFinished() {
        LogUtils.d("ADLoad", "onFinished");
    }

    @Override
    public final void onSuccess(File file) {
        // The downloaded file is not used here; a later getSplashImage call finds it on disk.
        LogUtils.d("ADLoad", "闪屏缓存完成:onSuccess" + this.fileName);
    }
}
