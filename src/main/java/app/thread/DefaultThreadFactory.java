/*
 * Creates numbered, non-daemon, normal-priority threads in one group fixed at construction, and
 * each thread logs uncaught failures through ExceptionHandler.
 */
package app.thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final ThreadGroup group;

    public DefaultThreadFactory() {
        // Uses the security manager's group if one is installed, else the constructing thread's
        // group.
        SecurityManager securityManager = System.getSecurityManager();
        this.group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
    }

    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        // Counting starts at 1, so the first thread is "No.1".
        Thread thread = new Thread(group, runnable, "DefaultThreadFactory thread No." + threadCount.getAndIncrement(), 0);
        // Threads inherit daemon status and priority from their creator, so both are reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        thread.setUncaughtExceptionHandler(new ExceptionHandler());
        return thread;
    }
}
