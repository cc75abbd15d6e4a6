/*
 * Click listener that dismisses its NumberKeyboardPopup on any click.
 */
package app.util2;

import android.view.View;

public final class KeypadDismissClick implements View.OnClickListener {
    public final NumberKeyboardPopup dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public KeypadDismissClick(NumberKeyboardPopup dialog) {
        this.dialog = dialog;
    }
}
