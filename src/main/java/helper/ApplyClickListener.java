package helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.fragment.GameActFragment;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;
import com.galsavel.gameapp.ui.activity.order.OrderHelpActivity;

import app.util2.AuthUtils;
import app.util2.PrefsStore;

/**
 * The rebate button of a game's activities tab: a logged-in user goes to the rebate help page (until
 * "apply_ischecked" is turned off there) or straight to the application, with the game; anyone else
 * goes to login.
 */
public final class ApplyClickListener implements View.OnClickListener {

    private final GameActFragment fragment;

    public ApplyClickListener(GameActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        if (AuthUtils.getUser() == null) {
            context.startActivity(new Intent(context, LoginVerActivity.class));
            return;
        }
        boolean showHelp = new PrefsStore(context).prefs.getBoolean("apply_ischecked", true);
        Class<?> screen = showHelp ? OrderHelpActivity.class : ApplyRebateActivity.class;
        context.startActivity(new Intent(context, screen).putExtra("gameItem", fragment.game));
    }
}
