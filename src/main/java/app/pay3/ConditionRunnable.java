/*
 * Runs a wrapped task and then opens a ConditionVariable, so a thread blocked on that condition
 * continues once the task ends.
 */
package app.pay3;

import android.os.ConditionVariable;

public final class ConditionRunnable implements Runnable {
    public final Runnable runnable;
    public final ConditionVariable condition;

    public ConditionRunnable(Runnable r, ConditionVariable condVar) {
        this.runnable = r;
        this.condition = condVar;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.runnable.run();
        } finally {
            this.condition.open();
        }
    }
}
