/*
 * Click listener that dismisses the PaymentKeyboardPopup it was built with whenever any view using
 * it is clicked.
 */
package app.util2;

import android.view.View;

import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

public final class InputDismissClick implements View.OnClickListener {
    public final PaymentKeyboardPopup dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public InputDismissClick(PaymentKeyboardPopup dialog) {
        this.dialog = dialog;
    }
}
