/*
 * Marks the queue busy once a dialog appears and takes that dialog out of the pending list.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogQueue queue;
    public final Dialog dialog;

    public DialogShowListener(DialogQueue queue, Dialog dialog) {
        this.queue = queue;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogQueue dialogQueue = this.queue;
        Dialog shownDialog = this.dialog;
        // Setting showing blocks showNext from opening another dialog on top of this one.
        dialogQueue.showing = true;
        // Removing it here, not when enqueued, makes the following dialog the new head for the
        // next showNext.
        dialogQueue.dialogs.remove(shownDialog);
    }
}
