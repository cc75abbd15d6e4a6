/*
 * Handles server replies for the parking payment. On a "payParking" reply it shows the server's
 * message, and when the processed code is 200 it also calls ActivityStack's finishAll. Failure and
 * finish callbacks do nothing.
 */
package com.galsavel.gameapp.uitls;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ActivityStack;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import callback.ResultCallback;

public final class PaymentResultListener implements ResultCallback {
    @Override
    public final void onFailure(String error, String method) {

    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final void onSuccess2(String result, String method) {
        CommonUtils.logDebug("KeyboardAndInputPopupWindowPayment", result);
        // Replies for any other method are ignored; method must be non-null.
        if (method.equals("payParking")) {
            try {
                JSONObject res = new JSONObject(result);
                // optInt gives 0 if "code" is missing, and the value passes through
                // ErrorCodeHandler before the 200 test. A JSON parse error only prints a stack
                // trace.
                int code = ErrorCodeHandler.handleCode(res.optInt("code"));
                String msg = res.optString("msg");
                if (code == 200) {
                    CommonUtils.showToast(msg);
                    ActivityStack.getInstance().finishAll();
                } else {
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

}
