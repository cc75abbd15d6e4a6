package tracking;

import android.util.Log;

import app.util2.CommonUtils;

/**
 * Records an error met while handling a payment: its group, its name and the exception's trace
 * go to the error log.
 */
public final class ErrorTracker {

    private ErrorTracker() {
    }

    public static void track(Object payRecord, String group, String name, Throwable error) {
        CommonUtils.logError("ErrorTracker", group + " " + name + ": " + Log.getStackTraceString(error));
    }
}
