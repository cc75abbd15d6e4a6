/*
 * Key listener for the PaymentKeyboardPopup's passwordInput: puts the bound button's label at the
 * cursor, splicing mid-text or appending at the end, and leaves the cursor just after the new
 * character.
 */
package app.util2;

import android.view.View;
import android.widget.Button;

import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

public final class InputInsertClick implements View.OnClickListener {
    public final PaymentKeyboardPopup dialog;
    public final Button button;

    @Override
    public final void onClick(View v) {

        int idx = this.dialog.passwordInput.getSelectionStart();
        int len = this.dialog.passwordInput.getText().toString().length();
        String text;
        // This branch is for a cursor before the end. For example, "57" with the cursor at 1 and
        // label "6" becomes "567" with the cursor at 2.
        if (idx < len) {
            text = this.dialog.passwordInput.getText().toString();
            this.dialog.passwordInput.setText(text.substring(0, idx) + this.button.getText() + text.subSequence(idx, len));
            // Advancing the cursor by one matches a single-character button label.
            this.dialog.passwordInput.setSelection(idx + 1);
        } else {
            // With the cursor at the end, the label is appended and the cursor is set to the new
            // length.
            this.dialog.passwordInput.setText(this.dialog.passwordInput.getText().toString() + this.button.getText());
            this.dialog.passwordInput.setSelection(this.dialog.passwordInput.getText().toString().length());
        }

    }

    public InputInsertClick(PaymentKeyboardPopup dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }
}
