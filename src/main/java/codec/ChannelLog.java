package codec;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util2.CommonUtils;

/** ChannelManager's log-file helpers: the text of a kept log, and the log line for a failure. */
public final class ChannelLog {

    private ChannelLog() {
    }

    /** The text of the log file name in directory dir, or "" when it can't be read. */
    public static String buildErrorInfo(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logError(e);
            return "";
        }
    }

    public static void logError(Exception e) {
        CommonUtils.logError("ChannelManager", Log.getStackTraceString(e));
    }
}
