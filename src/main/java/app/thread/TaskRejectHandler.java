/*
 * Pool rejection handler that only logs an error, so a rejected task never runs and no exception
 * reaches the code that submitted it.
 */
package app.thread;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRejectHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        Log.e(TaskRejectHandler.class.getSimpleName(), "Task rejected, too many task!");
    }
}
