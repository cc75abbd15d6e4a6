/*
 * Runnable that calls ChannelManager.trimLogFiles for the held manager and routes any Exception to
 * CrashLogger.logError, so run does not rethrow it.
 */
package util;

import app.channel.ChannelManager;

public final class ExceptionLogTask implements Runnable {

    public final ChannelManager manager;

    public ExceptionLogTask(ChannelManager channelManager) {

        this.manager = channelManager;
    }

    @Override
    public final void run() {

        try {
            ChannelManager.trimLogFiles(this.manager);
        } catch (Exception e) {
            CrashLogger.logError(e);
        }
    }
}
