/*
 * Keeps one object in data, whose type depends on how the instance was built: a Stack for type 2,
 * nothing for other types, or any object through the Object constructor. startPay replaces it with
 * the payment callback. getInstance creates the shared instance once, with type 0, under a class
 * lock. startPay hands non-empty payment parameters to an activity started by intent action name
 * and reports a launch failure through the callback. toBase64 and isStackEmpty cast data, so they
 * need a byte array or a Stack there.
 */
package app.pay;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Stack;

import app.util2.CommonUtils;

import security.RandomUtils;

public class PayManager {

    public static PayManager INSTANCE;
    // 视构造方式而定：栈、字节数组或支付结果回调
    public Object data;

    public static PayManager getInstance() {
        synchronized (PayManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new PayManager(0);
            }
            return INSTANCE;
        }
    }

    public final String toBase64() {
        byte[] bytes = (byte[]) data;
        SecureRandom random = RandomUtils.random;
        // NO_PADDING | NO_WRAP gives one unpadded line; 4 bytes encode to 6 characters instead of
        // 8.
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * 开启intent打开webview
     */
    public final void startPay(Context context, String payParams, PayResultCallback callback) {
        // 设置支付结果回调
        data = callback;
        // With null or empty parameters, only a toast is shown: the callback is never called, even
        // though data already points at it.
        if (payParams != null && !payParams.isEmpty()) {
            try {
                // 开启新的intent
                Intent intent = new Intent("FYPayWebViewActivity");
                intent.putExtra("order_pay_params", payParams);
                context.startActivity(intent);
            } catch (Exception e) {
                String errorMsg = "支付出错,msg:" + e.getMessage();
                ((PayResultCallback) data).onResult(false, errorMsg);
            }
        } else {
            CommonUtils.showToast("支付参数为空");
        }
    }

    public PayManager(int type) {
        // 仅类型 2 时初始化栈
        if (type != 2) {
            return;
        }
        data = new Stack<>();
    }

    public PayManager(Object data) {
        this.data = data;
    }

    public final boolean isStackEmpty() {
        return ((Stack) data).isEmpty();
    }
}
