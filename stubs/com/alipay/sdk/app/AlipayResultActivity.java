/*
 * Stand-in for the Alipay SDK's AlipayResultActivity: only its result callback type, which
 * app/pay3 (copies of the SDK's internals) implements. Nothing here starts Alipay.
 */
package com.alipay.sdk.app;

public final class AlipayResultActivity {
    private AlipayResultActivity() {
    }

    /** Receives a payment's result code, status text and data. */
    public interface a_2 {
        void a(int code, String status, String data);
    }
}
