/*
 * Frees the queue when a dialog is dismissed, clearing showing and showing the next queued dialog.
 */
package app.ads;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogQueue queue;

    public DialogDismissListener(DialogQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogQueue dialogQueue = this.queue;
        // Cleared first because showNext only calls show while no other dialog is marked as
        // showing.
        dialogQueue.showing = false;
        dialogQueue.showNext();
    }
}
