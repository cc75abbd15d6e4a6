/*
 * Handles the reply to a gift-claim request for GiftDetailActivity. It parses the JSON, hands the
 * data field to onGiftClaimed when the code is 200, and shows the server's msg either way. The
 * failure and finish callbacks do nothing.
 */
package app.gift;

import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import callback.ResultCallback;

public final class GiftReceiveCallback implements ResultCallback {
    public final GiftDetailActivity activity;

    public GiftReceiveCallback(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String url, String info) {
    }

    @Override
    public final void onSuccess2(String result, String info) {
        int token = GiftDetailActivity.defaultValue;
        CommonUtils.logDebug("MyGiftInfoActivity", "礼包领取：" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when code is missing, so such replies never count as success.
            int status = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (status == 200) {
                String data = jsonObject.optString("data");
                activity.onGiftClaimed(data);
                CommonUtils.logDebug("kkl", "礼包领取：" + data);
            }
            // Shown for any parsed reply, including non-200 codes. A malformed body only prints
            // the exception and shows no toast.
            CommonUtils.showToast(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
