/*
 * Load-more handler for RoutineFragment. start() advances the fragment's page before building the
 * request, so the next page is asked for. It then posts type 1, that page and promote_id to
 * ApiUrls.GAME_LIST with the fragment's requestCallback and the tag "GameallLoadMore".
 */
package views;

import app.callbacks.Startable;
import app.util2.AuthUtils;
import com.galsavel.gameapp.ui.fragment.recommend.RoutineFragment;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

public final class RoutineLoadMoreListener implements Startable {
    public final RoutineFragment fragment;

    public RoutineLoadMoreListener(RoutineFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void start() {
        fragment.page++;
        AuthUtils.getUser();

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("type", 1 + "");
        mapParams.put("page", fragment.page + "");
        mapParams.put("promote_id", fragment.promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, fragment.requestCallback, mapParams, "GameallLoadMore");
    }
}
