/*
 * Receives the payment result string, stores it in the shared session and wakes one thread waiting
 * on the shared lock.
 */
package app.pay3;

import com.alipay.sdk.app.APayEntranceActivity;

import tracking.ErrorTracker;

public final class PayLockCallback implements APayEntranceActivity.a_2 {
    public final PaySession payContext;
    public final Object lock;

    public PayLockCallback(PaySession paySession, Object lock) {
        this.payContext = paySession;
        this.lock = lock;
    }

    @Override
    public final void a(String result) {
        // The result is written before notifying so the woken thread can read it; notify must hold
        // the lock's monitor, hence the synchronized block.
        this.payContext.schemeResult = result;
        synchronized (this.lock) {
            try {
                this.lock.notify();
            } catch (Throwable error) {
                ErrorTracker.logException(this.payContext.payRecord, "biz", "BSAResultEx", error);
            }
        }
    }
}
