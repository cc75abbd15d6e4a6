/*
 * Re-enables debounced clicks by setting DebouncedClickListener's shared clickEnabled flag back to
 * true.
 */
package app.binding.util;

public final class ClickResetTask implements Runnable {
    public static final ClickResetTask INSTANCE = new ClickResetTask();

    @Override
    public final void run() {
        DebouncedClickListener.clickEnabled = true;
    }
}
