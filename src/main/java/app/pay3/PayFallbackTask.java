/*
 * Runs after a payment launch. If the payment activity has not reported its creation, it logs an
 * error event. When the configuration allows, it also marks the record as using the fallback and
 * sends a failed result to the waiting callback.
 */
package app.pay3;

import com.alipay.sdk.app.APayEntranceActivity;

import config.AppConfig;
import tracking.ErrorTracker;
import util.SdkUtil;

public final class PayFallbackTask implements Runnable {
    public final PaySession payContext;
    public final APayEntranceActivity.a_2 callback;

    public PayFallbackTask(PaySession paySession, APayEntranceActivity.a_2 callback) {
        this.payContext = paySession;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // With no record, or with the activity already created, there is nothing to do.
        if (this.payContext.payRecord == null || this.payContext.payRecord.activityCreated) {
            return;
        }
        ErrorTracker.logEvent(this.payContext.payRecord, "biz", "ErrActNotCreated", "");
        if (AppConfig.getInstance().actNotCreatedFallback) {
            this.payContext.payRecord.usedFallback = true;
            this.callback.a(SdkUtil.failedResult());
        }
    }
}
