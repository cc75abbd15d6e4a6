/*
 * The two task orders that app/text/SortComparator's priority kinds (6 and the default) call:
 * prioritised tasks by priority, then by submission order, oldest first (fifo) or newest first
 * (filo); anything else compares equal. Nothing sorts with those kinds today, but both are called, so
 * both stay. It lives in xUtils' package because those tasks' fields are package-private.
 */
package org.xutils.common.task;

public final class PriorityOrder {
    private PriorityOrder() {
    }

    public static int fifo(Runnable first, Runnable second) {
        return compare(first, second, false);
    }

    public static int filo(Runnable first, Runnable second) {
        return compare(first, second, true);
    }

    private static int compare(Runnable first, Runnable second, boolean newestFirst) {
        if (!(first instanceof PriorityRunnable) || !(second instanceof PriorityRunnable)) {
            return 0;
        }
        PriorityRunnable a = (PriorityRunnable) first;
        PriorityRunnable b = (PriorityRunnable) second;
        int byPriority = a.priority.ordinal() - b.priority.ordinal();
        if (byPriority != 0) {
            return byPriority;
        }
        return (int) (newestFirst ? b.SEQ - a.SEQ : a.SEQ - b.SEQ);
    }
}
