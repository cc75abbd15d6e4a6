/*
 * Deletes the character just before the caret in the keyboard's EditText when the delete key is
 * clicked.
 */
package app.util2;

import android.view.View;
import android.widget.TextView;

public final class BackspaceListener implements View.OnClickListener {
    public final NumberKeyboardPopup keyboard;

    @Override
    public final void onClick(View vv) {
        String str = keyboard.editText.getText().toString();
        int length = str.length();
        int selectionStart = keyboard.editText.getSelectionStart();
        // Runs only when there is a character to the left of the caret; with the caret at 0 or
        // with empty text nothing changes. For text "1234" with the caret at 2, the result is "1"
        // + "34" = "134", with the caret moved to 1.
        if (length > 0 && selectionStart > 0 && selectionStart <= length) {
            String substring = keyboard.editText.getText().toString().substring(0, selectionStart - 1);
            TextView editText = keyboard.editText;
            StringBuilder sb = new StringBuilder();
            sb.append(substring);
            sb.append((Object) keyboard.editText.getText().toString().subSequence(selectionStart, length));
            editText.setText(sb.toString());
            // setText resets the selection, so the caret is placed only after the new text is set.
            keyboard.editText.setSelection(selectionStart - 1);
        }
    }

    public BackspaceListener(NumberKeyboardPopup numberKeyboardPopup) {
        this.keyboard = numberKeyboardPopup;
    }
}
