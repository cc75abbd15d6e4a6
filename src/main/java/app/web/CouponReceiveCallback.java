/*
 * Handles the server reply to a coupon claim made from X5WebActivity. It parses the JSON, shows
 * its message as a toast, and reports the outcome to the page by calling the page's JavaScript
 * receiveCall function with the activity's current couponId. The failure and finish callbacks do
 * nothing.
 */
package app.web;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.web.X5WebActivity;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

public final class CouponReceiveCallback implements ResultCallback {

    public final X5WebActivity activity;

    public CouponReceiveCallback(@NonNull X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(String resultStr, String tag) {
        CommonUtils.logDebug(activity.tag, "领取优惠券：" + resultStr);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject(resultStr);
            int code = ErrorCodeHandler.handleCode(jsonObject1.optInt("code"));
            String msg = jsonObject1.optString("msg");
            // Status 1 for a code of 200 as returned by ErrorCodeHandler.handleCode, and 2 for any
            // other code. For example, {"code":200,"msg":"ok"} with couponId "c1" yields
            // receiveCall({"couponId":"c1","receiveStatus":1,"msg":"ok"}).
            if (code == 200) {
                jsonObject.put("couponId", activity.couponId);
                jsonObject.put("receiveStatus", 1);
                jsonObject.put("msg", msg);
                CommonUtils.showToast(msg);
            } else {
                jsonObject.put("couponId", activity.couponId);
                jsonObject.put("receiveStatus", 2);
                jsonObject.put("msg", msg);
                CommonUtils.showToast(msg);
            }
            activity.mWebView.clearHistory();
            activity.mWebView.clearCache(true);
            activity.mWebView.loadUrl("javascript:receiveCall(" + jsonObject.toString() + ");");
            // The id is reset only after the payload has read it; a JSONException skips this step
            // and leaves the id set.
            activity.couponId = "";

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String errorCode, String tag) {

    }

    @Override
    public final void onFinish2() {

    }
}
