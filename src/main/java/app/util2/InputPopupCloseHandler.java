/*
 * Throttled close handler for a PaymentKeyboardPopup. When ThrottledClickListener calls
 * onValidClick, the popup is dismissed only if the view's id is R.id.rel_no, and onRapidClick does
 * nothing.
 */
package app.util2;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

public final class InputPopupCloseHandler extends ThrottledClickListener {
    public final PaymentKeyboardPopup dialog;

    @Override
    public final void onRapidClick() {

    }

    @Override
    public final void onValidClick(View v) {
        if (v.getId() == R.id.rel_no) {
            this.dialog.dismiss();
        }

    }

    public InputPopupCloseHandler(PaymentKeyboardPopup dialog) {
        this.dialog = dialog;
    }
}
