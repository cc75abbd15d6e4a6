/*
 * Checked-exception base that never captures a call stack on construction; its static switch tells
 * subclasses whether to build fresh instances.
 */
package app.util.error;

public abstract class ConfigurableStackTraceException extends Exception {
    public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];
    /**
     * True at class load only if the surefire.test.class.path system property is set.
     */
    public static boolean isStackTrace = System.getProperty("surefire.test.class.path") != null;

    public ConfigurableStackTraceException() {
    }

    public ConfigurableStackTraceException(Throwable th) {
        super(th);
    }

    public static void setStackTrace(boolean z) {
        isStackTrace = z;
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
