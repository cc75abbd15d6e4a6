/*
 * Checked exception that its factories hand out either as one shared singleton with an empty trace
 * or, when the stack-trace switch is on, as a new instance.
 */
package app.util.error;

public final class ReusableException extends ConfigurableStackTraceException {
    // Shared instance, handed out unless stack traces are enabled.
    public static final ReusableException INSTANCE = new ReusableException();

    public ReusableException() {
    }

    public ReusableException(Throwable th) {
        super(th);
    }

    public static ReusableException getFormatInstance() {
        return ConfigurableStackTraceException.isStackTrace ? new ReusableException() : INSTANCE;
    }

    /**
     * When the switch is off the cause is not attached; the shared instance was built without one.
     */
    public static ReusableException getFormatInstance(Throwable th) {
        return ConfigurableStackTraceException.isStackTrace ? new ReusableException(th) : INSTANCE;
    }

    static {
        ReusableException just = INSTANCE;
        just.setStackTrace(ConfigurableStackTraceException.NO_TRACE);
    }
}
