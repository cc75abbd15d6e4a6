/*
 * Sends the user into the rebate flow for a game activity, and sends logged-out users to login.
 * Otherwise the stored apply_ischecked flag decides whether the help screen or the rebate
 * application screen opens. Both screens get the adapter's listener object as gameItem and the
 * activity id as btId.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.adapter.GameActAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;
import com.galsavel.gameapp.ui.activity.order.OrderHelpActivity;

import app.util2.AuthUtils;
import app.util2.PrefsStore;

import model.ActivityBean;
import model.UserInfo;

public final class RebateClickListener implements View.OnClickListener {

    private final GameActAdapter adapter;

    private final ActivityBean gameAct;

    public RebateClickListener(GameActAdapter adapter, ActivityBean gameAct) {
        this.adapter = adapter;
        this.gameAct = gameAct;
    }

    @Override
    public final void onClick(View v) {
        // A new PrefsStore is built on each click, so the flag is read fresh every time.
        PrefsStore prefsStore = new PrefsStore(adapter.getContext());
        // When the flag has never been stored it defaults to true, so the help screen is shown.
        boolean isChecked = prefsStore.prefs.getBoolean("apply_ischecked", true);

        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            if (isChecked) {
                adapter.getContext().startActivity(
                        new Intent(adapter.getContext(), OrderHelpActivity.class)
                                .putExtra("gameItem", adapter.listener)
                                .putExtra("btId", gameAct.getId())
                );
            } else {
                adapter.getContext().startActivity(
                        new Intent(adapter.getContext(), ApplyRebateActivity.class)
                                .putExtra("gameItem", adapter.listener)
                                .putExtra("btId", gameAct.getId())
                );
            }

        } else {
            adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginVerActivity.class));
        }
    }

}
