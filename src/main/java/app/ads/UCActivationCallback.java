package app.ads;

import app.http.HttpCallback;
import app.util.LogUtils;

/**
 * Only logs the response. The reply body is never inspected.
 */
public final class UCActivationCallback implements HttpCallback {
    public UCActivationCallback() {
    }

    @Override
    public final void onSuccess(String str) {
        LogUtils.logDebug("UCUtils", "SendActivation:onSuccess:" + str);
    }

    @Override
    public final void onFailure() {
        LogUtils.logDebug("UCUtils", "SendActivation:onFailure:");
    }
}
