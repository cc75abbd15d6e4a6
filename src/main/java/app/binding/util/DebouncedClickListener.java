package app.binding.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one accepted click blocks every listener instance until the reset runs.
     */
    public static boolean clickEnabled = true;

    // Further clicks are ignored until the main looper has run the reset task.
    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            // Posted before onClicked, but on the main thread the reset cannot run until onClicked
            // returns. Clicks already queued ahead of it are dropped.
            mainHandler.post(ClickResetTask.INSTANCE);
            onClicked(v);
        }
    }

    public abstract void onClicked(View view);
}
