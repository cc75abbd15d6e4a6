package widget;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.fragment.TransactionFragment;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;

import app.util2.AuthUtils;

/**
 * "Sell an account" on the trade tab of the game details: opens the sell form, or the login
 * screen when no user is stored, as the trade home's sell button does.
 */
public final class TransactionClickListener implements View.OnClickListener {
    public final TransactionFragment fragment;

    public TransactionClickListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Class<?> target = AuthUtils.getUser() != null ? TransactionWantSellActivity.class : LoginVerActivity.class;
        fragment.startActivity(new Intent(fragment.getActivity(), target));
    }
}
