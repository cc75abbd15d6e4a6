/*
 * Stand-in for the Alipay SDK's APayEntranceActivity: only its result callback type, which
 * app/pay3 (copies of the SDK's internals) implements. Nothing here starts Alipay.
 */
package com.alipay.sdk.app;

public final class APayEntranceActivity {
    private APayEntranceActivity() {
    }

    /** Receives the raw result string of a payment. */
    public interface a_2 {
        void a(String result);
    }
}
