/*
 * Logs the result of a UC activation request; success prints the response body and failure prints
 * only a tag.
 */
package app.ads;

import app.http.HttpCallback;
import com.galsavel.gameapp.uitls.LogUtils;

public final class UCActivationCallback implements HttpCallback {
    public UCActivationCallback() {
    }

    @Override
    public final void onSuccess(String str) {
        LogUtils.d("UCUtils", "SendActivation:onSuccess:" + str);
    }

    @Override
    public final void onFailure() {
        LogUtils.d("UCUtils", "SendActivation:onFailure:");
    }
}
