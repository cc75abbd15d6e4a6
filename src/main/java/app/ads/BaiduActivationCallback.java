/*
 * Logs the result of a Baidu activation request; success prints the response body and failure
 * prints only a tag.
 */
package app.ads;

import app.http.HttpCallback;
import com.galsavel.gameapp.uitls.LogUtils;

public final class BaiduActivationCallback implements HttpCallback {
    public BaiduActivationCallback() {
    }

    @Override
    public final void onSuccess(String str) {
        LogUtils.d("BaiduUtils", "SendActivation:onSuccess:" + str);
    }

    @Override
    public final void onFailure() {
        LogUtils.d("BaiduUtils", "SendActivation:onFailure:");
    }
}
