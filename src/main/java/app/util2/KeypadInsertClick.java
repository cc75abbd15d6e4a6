/*
 * Key listener for the NumberKeyboardPopup's editText: inserts the bound button's label at the
 * cursor, or appends it when the cursor is at the end, and moves the cursor past it.
 */
package app.util2;

import android.view.View;
import android.widget.Button;

public final class KeypadInsertClick implements View.OnClickListener {
    public final NumberKeyboardPopup dialog;
    public final Button button;

    @Override
    public final void onClick(View v) {

        int idx = this.dialog.editText.getSelectionStart();
        int len = this.dialog.editText.getText().toString().length();
        String text;
        // This branch is for a cursor inside the text. For example, "19" with the cursor at 1 and
        // label "0" becomes "109" with the cursor at 2, which assumes a one-character label.
        if (idx < len) {
            text = this.dialog.editText.getText().toString();
            this.dialog.editText.setText(text.substring(0, idx) + this.button.getText() + text.subSequence(idx, len));
            this.dialog.editText.setSelection(idx + 1);
        } else {
            // At the end of the text, the label is appended and the cursor moves to the new end.
            this.dialog.editText.setText(this.dialog.editText.getText().toString() + this.button.getText());
            this.dialog.editText.setSelection(this.dialog.editText.getText().toString().length());
        }
    }

    public KeypadInsertClick(NumberKeyboardPopup dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }
}
