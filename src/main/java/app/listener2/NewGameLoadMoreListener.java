/*
 * Requests the next page of new games, three per page, and sends the reply to the activity's
 * dataCallback.
 */
package app.listener2;

import com.galsavel.gameapp.ui.activity.home.NewGameStartingActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.util2.AuthUtils;
import network.ApiUrls;
import network.NetKit;

public final class NewGameLoadMoreListener implements Startable {

    public final NewGameStartingActivity activity;

    public NewGameLoadMoreListener(NewGameStartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void start() {
        // The counter is bumped before the request, so a holder at 1 asks for page 2; nothing here
        // rolls it back if the request fails.
        this.activity.currentPage++;

        AuthUtils.getUser();

        HashMap<String, String> param = new HashMap<>();
        param.put("page", this.activity.currentPage + "");
        param.put("limit", "3");
        param.put("promote_id", this.activity.promoteId);
        NetKit.post2(ApiUrls.newGameList, this.activity.dataCallback, param, "new_gameLoadMore");
    }
}
