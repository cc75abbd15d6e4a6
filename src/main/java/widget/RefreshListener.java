package widget;

import java.util.HashMap;

import com.galsavel.gameapp.ui.activity.mine.mygame.fragment.BuyerGameFragment;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

/**
 * Pull-down reload (stop) and pull-up load more (start) of the bought-games list. Both ask for the
 * user's bought games; the tag tells the fragment's callback to replace or to append. Without a
 * stored user nothing is sent.
 */
public final class RefreshListener implements Stoppable, Startable {
    public final BuyerGameFragment fragment;

    public RefreshListener(BuyerGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void stop() {
        fragment.page = 1;
        request("buyGame");
    }

    @Override
    public final void start() {
        fragment.page += 1;
        request("buyGameLoadMore");
    }

    public final void request(String tag) {
        UserInfo user = AuthUtils.getUser();
        if (user == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        map.put("page", fragment.page + "");
        map.put("promote_id", fragment.promoteId);
        NetKit.post2(ApiUrls.BUY_GAME, fragment.callback, map, tag);
    }
}
