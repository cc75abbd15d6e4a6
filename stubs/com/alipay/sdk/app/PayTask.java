/*
 * Stand-in for the Alipay SDK's PayTask (billing; the Alipay client can't be had here). It never
 * charges anything and answers every payment as not paid: resultStatus "6001" (the SDK's code for
 * "the user cancelled"), so the app's own "not paid" branches run. Only a test may make the next
 * payment answer paid ("9000"), through setNextPaymentPaidForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The SDK's status for a completed payment. */
    static final String STATUS_PAID = "9000";
    /** The SDK's status for a payment the user left unfinished. */
    static final String STATUS_CANCELLED = "6001";

    private static volatile boolean nextPaymentPaid;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the next payV2/pay call answers paid; every later one is unpaid again. */
    public static void setNextPaymentPaidForTest(boolean paid) {
        nextPaymentPaid = paid;
    }

    /** Answers as the SDK does, a map of resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? STATUS_PAID : STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", paid ? "" : "Alipay is not available in this build; nothing was paid.");
        return result;
    }
}
