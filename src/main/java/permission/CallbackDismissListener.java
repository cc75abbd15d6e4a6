/*
 * Negative-button handler for the permission dialog: it passes the dialog to the consumer if there
 * is one, otherwise it dismisses the dialog itself.
 */
package permission;

import android.content.DialogInterface;

import androidx.core.util.Consumer;

/**
 * 点击监听
 *
 */

public final class CallbackDismissListener implements DialogInterface.OnClickListener {
    public final Consumer consumer;

    public CallbackDismissListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When a consumer is present, dismissing is left to it, so the dialog stays open unless
        // the consumer closes it.
        if (consumer != null) {
            consumer.accept(dialog);
        } else {
            dialog.dismiss();
        }
    }
}
