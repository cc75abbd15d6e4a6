/*
 * Load-more handler for H5Fragment. start() advances the fragment's page before building the
 * request, so the next page is asked for. It then posts type 4, that page and promote_id to
 * ApiUrls.GAME_LIST with the fragment's listener and the tag "GameallLoadMore".
 */
package views;

import app.callbacks.Startable;
import app.util2.AuthUtils;
import com.galsavel.gameapp.ui.fragment.recommend.H5Fragment;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

public final class H5LoadMoreListener implements Startable {
    public final H5Fragment fragment;

    public H5LoadMoreListener(H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        fragment.page++;
        AuthUtils.getUser();

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("type", 4 + "");
        mapParams.put("page", fragment.page + "");
        mapParams.put("promote_id", fragment.promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, fragment.listener, mapParams, "GameallLoadMore");
    }
}
