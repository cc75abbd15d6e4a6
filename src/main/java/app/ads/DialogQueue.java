/*
 * Shows queued dialogs one at a time, oldest first. A dialog stays in the list until its show
 * listener removes it. The cancel and dismiss listeners clear showing and call showNext again.
 */
package app.ads;

import android.app.Dialog;

import java.util.ArrayList;

public final class DialogQueue {
    public static DialogQueue instance;
    public boolean showing = false;
    /**
     * Dialogs in arrival order; index 0 is the next to show.
     */
    public ArrayList dialogs = new ArrayList();

    /**
     * Creates the shared queue on first use, appends the dialog, then tries to show the head of
     * the queue.
     */
    public static void enqueue(Dialog dialog) {
        if (CommonUtils.isEmpty(instance)) {
            instance = new DialogQueue();
        }
        instance.dialogs.add(dialog);
        if (CommonUtils.isEmpty(instance)) {
            instance = new DialogQueue();
        }
        instance.showNext();
    }

    // Shows the first queued dialog unless another one is currently on screen.
    public final void showNext() {
        if (this.dialogs.size() > 0) {
            Dialog dialog = (Dialog) this.dialogs.get(0);
            // Listeners are attached on every call; a Dialog keeps one listener of each kind, so
            // later calls replace earlier ones.
            dialog.setOnShowListener(new DialogShowListener(this, dialog));
            dialog.setOnCancelListener(new DialogCancelListener(this));
            dialog.setOnDismissListener(new DialogDismissListener(this));
            // While another dialog is on screen the head only gets its listeners; it is shown
            // later, when that dialog's dismiss or cancel calls showNext.
            if (!this.showing) {
                dialog.show();
            }
        }
    }
}
