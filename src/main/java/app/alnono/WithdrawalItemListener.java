/*
 * Holds the withdrawal activity for the withdrawal adapter's listener interface; it declares no
 * methods of its own and only keeps that reference.
 */
package app.alnono;

import com.galsavel.gameapp.ui.activity.share.WithdrawalActivity;
import com.galsavel.gameapp.ui.activity.share.adapter.WithdrawalAdapter;

public final class WithdrawalItemListener implements WithdrawalAdapter.WithdrawalListener {
    public final WithdrawalActivity activity;

    public WithdrawalItemListener(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
