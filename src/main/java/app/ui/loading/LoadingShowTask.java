/*
 * Runnable that creates the holder's loading dialog on first use, shows it if it is hidden, and
 * queues message 1 on the holder's handler ten seconds later.
 */
package app.ui.loading;

import util.CrashLogger;

public final class LoadingShowTask implements Runnable {
    public final LoadingDialogHolder holder;

    @Override
    public final void run() {
        if (this.holder.dialog == null) {
            holder.dialog = holder.new LoadingDialog(holder.context);
            this.holder.dialog.setCancelable(false);
        }

        try {
            if (!this.holder.dialog.isShowing()) {
                this.holder.dialog.show();
                // This is sent only when this call actually showed the dialog, so a repeat call
                // while it is visible queues no second message.
                this.holder.handler.sendEmptyMessageDelayed(1, 10000L);
            }
        } catch (Exception e) {
            CrashLogger.logError(e);
        }

    }

    public LoadingShowTask(LoadingDialogHolder holder) {
        this.holder = holder;
    }
}
