package alnono;

import com.galsavel.gameapp.ui.activity.share.WithdrawalActivity;
import com.galsavel.gameapp.ui.activity.share.adapter.WithdrawalAdapter;

/**
 * The withdrawal adapter's listener: it gives a tapped money cell access to its activity.
 */
public final class WithdrawalMoneyCallback implements WithdrawalAdapter.WithdrawalListener {
    public final WithdrawalActivity activity;

    public WithdrawalMoneyCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
