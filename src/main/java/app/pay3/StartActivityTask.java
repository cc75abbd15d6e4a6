/*
 * Launches the payment intent from the session's activity, or from the record's context when the
 * activity is null. A launch failure becomes a scheme_failed result that wakes the thread waiting
 * on the shared lock, in the same way PayLockCallback delivers a normal result.
 */
package app.pay3;

import android.content.Intent;

import tracking.ErrorTracker;

public final class StartActivityTask implements Runnable {
    public final PaySession payContext;
    public final Intent intent;
    public final Object lock;

    public StartActivityTask(PaySession payContext, Intent intent, Object lock) {
        this.payContext = payContext;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            if (this.payContext.activity != null) {
                this.payContext.activity.startActivity(this.intent);
            } else {
                // A missing activity is logged before falling back; if the context is also null,
                // nothing launches and no result is set here.
                ErrorTracker.logEvent(this.payContext.payRecord, "biz", "ErrActNull2", "");
                if (this.payContext.payRecord.context != null) {
                    this.payContext.payRecord.context.startActivity(this.intent);
                }
            }
        } catch (Throwable error) {
            ErrorTracker.logException(this.payContext.payRecord, "biz", "ErrActEx2", error);
            ErrorReporter.report("startActivityEx", this.payContext.activity, this.payContext.payRecord);
            // notify must hold the lock's monitor, and the result is set first so the woken thread
            // sees scheme_failed.
            synchronized (this.lock) {
                try {
                    this.payContext.schemeResult = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable notifyError) {
                    ErrorTracker.logException(this.payContext.payRecord, "biz", "BSAResultEx", notifyError);
                }
            }
        }
    }
}
