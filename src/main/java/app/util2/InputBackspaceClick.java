/*
 * Backspace key for the PaymentKeyboardPopup's passwordInput: deletes the character to the left of
 * the cursor and steps the cursor back one.
 */
package app.util2;

import android.view.View;

import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

public final class InputBackspaceClick implements View.OnClickListener {
    public final PaymentKeyboardPopup dialog;

    @Override
    public final void onClick(View v) {

        int len = this.dialog.passwordInput.getText().toString().length();
        int idx = this.dialog.passwordInput.getSelectionStart();
        if (len > 0) {
            // A cursor at 0 removes nothing. For example, "5678" with the cursor at 4 becomes
            // "567" with the cursor at 3.
            if (idx > 0 && idx <= len) {
                String text = this.dialog.passwordInput.getText().toString();
                this.dialog.passwordInput.setText(text.substring(0, idx - 1) + text.subSequence(idx, len));
                this.dialog.passwordInput.setSelection(idx - 1);
            }
        }
    }

    public InputBackspaceClick(PaymentKeyboardPopup dialog) {
        this.dialog = dialog;
    }
}
