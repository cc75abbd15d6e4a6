/*
 * Same mapping as the first forwarder: success becomes 0 with a fixed message, failure becomes -1
 * with the caller's message.
 */
package app.pay2;

import app.pay.PayResultCallback;

public final class PayResultForwarderTwo implements PayResultCallback {
    public final WxPayManager.PayResultListener callback;

    public PayResultForwarderTwo(WxPayManager.PayResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean success, String message) {
        // With a null listener the result is dropped.
        if (null != callback) {
            callback.onPayResult(success ? 0 : -1, success ? "支付成功" : message);
        }
    }
}
