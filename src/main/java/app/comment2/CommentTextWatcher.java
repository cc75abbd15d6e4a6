/*
 * Caps the popup's comment field at 300 characters. After each edit it trims the text and, if that
 * is longer than 300, replaces the field with the first 300 characters and puts the cursor at the
 * end; the other two callbacks do nothing.
 */
package app.comment2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galsavel.gameapp.ui.activity.comment.pop.CommentInputPop;

public final class CommentTextWatcher implements TextWatcher {

    public final CommentInputPop pop;

    public CommentTextWatcher(CommentInputPop pop) {
        this.pop = pop;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the field itself rather than the passed Editable, and measures the trimmed text,
        // so leading and trailing spaces don't count toward the limit and blank input returns
        // early.
        String trimmedText = pop.mEtComment
                .getEditableText()
                .toString().trim();

        if (TextUtils.isEmpty(trimmedText)) {
            return;
        }

        // Comments are limited to 300 characters
        int textLength = trimmedText.length();
        if (textLength > 300) {
            String newText = trimmedText.substring(0, 300);
            // setText fires this watcher again; that pass sees at most 300 characters and changes
            // nothing, so it stops after one round.
            pop.mEtComment.setText(newText);
            pop.mEtComment.setSelection(newText.length());
        }
    }
}
