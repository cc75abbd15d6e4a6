/*
 * Handles clicks on the invite screen, choosing by the action code fixed at construction. Action 0
 * first submits a granted privacy-policy result to MobSDK, with AlnoNoPolicyCallback receiving the
 * outcome, and then shows a share popup. Action 1 opens the earnings detail screen.
 */
package app.alnono;

import android.content.Intent;
import android.view.View;

import com.mob.MobSDK;
import com.galsavel.gameapp.ui.activity.share.EarnDetailActivity;
import com.galsavel.gameapp.ui.activity.share.InvitateListActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.pop.SharePop;

public final class AlnoNoClickListener implements View.OnClickListener {
    // 0 opens the share popup, 1 the earnings detail, anything else the invite list
    public final int action;
    public final AlnoNoActivity activity;

    public AlnoNoClickListener(AlnoNoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                MobSDK.submitPolicyGrantResult(true, new AlnoNoPolicyCallback());
                SharePop pop = new SharePop(activity);
                // Each click builds a fresh popup and listener, so nothing from an earlier share
                // is reused.
                pop.listener = new app.click.ListenerByKind(activity, 14);
                pop.showPopupWindow();
                return;
            case 1:
                activity.startActivity(new Intent(activity, EarnDetailActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, InvitateListActivity.class));
        }
    }
}
