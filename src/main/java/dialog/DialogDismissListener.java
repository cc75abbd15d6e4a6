/*
 * Click listener that closes its AgreementPop with dismissAllowingStateLoss, so closing after the
 * host has saved its state drops that state instead of throwing. The which value picks a switch
 * branch, and both branches dismiss the same dialog.
 */
package dialog;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.galsavel.gameapp.ui.activity.pop.AgreementPop;

public final class DialogDismissListener implements View.OnClickListener {

    public final int which;
    public final AgreementPop pop;

    public DialogDismissListener(AgreementPop agreementPop, Button button, int i) {

        this.which = i;
        this.pop = agreementPop;
    }

    @Override
    public final void onClick(View view) {

        switch (this.which) {
            case 0: {
                DialogFragment fragment = this.pop;
                int marker = AgreementPop.DEFAULT_VALUE;
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                DialogFragment fragment = this.pop;
                int marker = AgreementPop.DEFAULT_VALUE;
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
