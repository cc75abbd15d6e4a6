/*
 * Frees the queue when a dialog is cancelled, clearing showing and showing the next queued dialog.
 */
package app.ads;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogQueue queue;

    public DialogCancelListener(DialogQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogQueue dialogQueue = this.queue;
        // Must be cleared before showNext, which shows nothing while showing is true.
        dialogQueue.showing = false;
        dialogQueue.showNext();
    }
}
