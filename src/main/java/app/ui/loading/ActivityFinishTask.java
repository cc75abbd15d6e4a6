/*
 * Runnable that, when run, calls finish() on field a of the d_2 passed to its constructor.
 */
package app.ui.loading;

import com.alipay.sdk.m.animation.d_2;

public final class ActivityFinishTask implements Runnable {
    public final d_2 activityHolder;

    @Override
    public final void run() {
        this.activityHolder.a.finish();
    }

    public ActivityFinishTask(d_2 activityHolder) {
        this.activityHolder = activityHolder;
    }
}
