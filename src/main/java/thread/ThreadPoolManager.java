package thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared pool for short background jobs (e.g. finding the image cache folder). */
public final class ThreadPoolManager {
    private static ExecutorService executor;

    private ThreadPoolManager() {
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
