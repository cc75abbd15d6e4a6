/*
 * Logs an uncaught exception with the thread's name and the exception message; the stack trace is
 * not logged, and the thread still ends.
 */
package app.thread;

import android.util.Log;

import androidx.annotation.NonNull;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        Log.e(ExceptionHandler.class.getSimpleName(), "Running task appeared exception! Thread [" + t.getName() + "], because [" + e.getMessage() + "]");
    }
}
