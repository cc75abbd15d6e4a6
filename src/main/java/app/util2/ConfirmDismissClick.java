/*
 * Click listener that dismisses the KeyboardPopupWindow it was built with on any click, whichever
 * view was tapped.
 */
package app.util2;

import android.view.View;

import com.galsavel.gameapp.uitls.KeyboardPopupWindow;

public final class ConfirmDismissClick implements View.OnClickListener {
    public final KeyboardPopupWindow dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public ConfirmDismissClick(KeyboardPopupWindow dialog) {
        this.dialog = dialog;
    }
}
