package app.ads;

import android.content.Context;

import app.home.Banner;
import app.http.HttpCallback;
import com.galsavel.gameapp.uitls.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the splash ad reply: on success it saves the data JSON and starts the image download,
 * otherwise it clears the saved value.
 */
public final class SplashAdCallback implements HttpCallback {
    public final Context context;

    public SplashAdCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(String str) {
        try {
            LogUtils.d("AdManager", "AD_SPLASH:" + str);
            JSONObject json = new JSONObject(str);
            // The success branch returns early; every other outcome falls through to store an
            // empty string.
            if (json.optInt("code") == 200) {
                JSONObject data = json.optJSONObject("data");
                if (!CommonUtils.isEmpty(data)) {
                    AdManager.saveSplashCash(data.toString());
                    // onlyCached false starts a download when the image file named by the banner
                    // type is missing.
                    AdManager.getSplashImage(this.context, Banner.fromJson(data), false);
                    return;
                }
            }
            // Reached when the code is not 200 or data is absent, so a stale splash ad is not
            // kept.
            AdManager.saveSplashCash("");
        } catch (JSONException e) {
            AdManager.saveSplashCash("");
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        // A failed request also clears the saved splash JSON.
        AdManager.saveSplashCash("");
    }
}
