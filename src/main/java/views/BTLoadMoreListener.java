/*
 * Load-more handler for BTFragment. start() advances the fragment's page first, so the request
 * asks for the next page. It then posts type 2, that page and promote_id to ApiUrls.GAME_LIST with
 * the fragment's listCallback and the tag "GameallLoadMore".
 */
package views;

import app.callbacks.Startable;
import app.util2.AuthUtils;
import com.galsavel.gameapp.ui.fragment.recommend.BTFragment;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

public final class BTLoadMoreListener implements Startable {
    public final BTFragment fragment;

    public BTLoadMoreListener(BTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        fragment.page++;
        AuthUtils.getUser();

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("type", 2 + "");
        mapParams.put("page", fragment.page + "");
        mapParams.put("promote_id", fragment.promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, fragment.listCallback, mapParams, "GameallLoadMore");
    }
}
