package logs;

/**
 * Sends a collected error log to the server; ChannelManager.trimLogFiles keeps the log file when
 * the report fails.
 */
public interface LogReporter {

    /**
     * @return whether the report was delivered
     */
    boolean report(String payload);
}
