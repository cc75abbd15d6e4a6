package app.ads;


import app.home.Banner;
import app.http.HttpCallback;
import com.galsavel.gameapp.uitls.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the insert ad from the server reply for later use by AdManager.showInsertAd.
 */
public final class InsertAdCallback implements HttpCallback {
    @Override
    public final void onSuccess(String str) {
        try {
            LogUtils.d("AdManager", "getInsertAd:" + str);
            JSONObject json = new JSONObject(str);
            // Only code 200 replaces adInfo; any other code or a parse error leaves the previous
            // ad in place.
            if (json.optInt("code") == 200) {
                Banner banner = Banner.fromShortJson(json.optJSONObject("data"));
                AdManager.getInstance().adInfo = banner;
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed and is not reported through onFailure.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        LogUtils.d("AdManager", "getInsertAd:onFailure-->");
    }
}
