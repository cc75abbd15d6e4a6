/*
 * Drives paging of the game list for an ItemClassifyFragment: stop() restarts at page 1 and
 * start() moves to the next page, and both post the same game type and promote id to the
 * fragment's callback. The tags "getGameList" and "getGameListMore" tell the two responses apart,
 * and fragment.page is the cursor carried between calls.
 */
package app.classify;

import app.util2.StringHelper;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import com.galsavel.gameapp.ui.fragment.findgame.classify.ItemClassifyFragment;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class ClassifyLoadCallback implements Stoppable, Startable {
    public final ItemClassifyFragment fragment;

    public ClassifyLoadCallback(ItemClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // Reset before the map is built so the request carries page 1.
        this.fragment.page = 1;
        AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("game_type_id", StringHelper.newBuilder("").append(this.fragment.gameTypeId).toString());
        // puts the page number as text
        StringHelper.putBuilt(new StringBuilder(), this.fragment.page, "", map, "page");
        map.put("promote_id", this.fragment.promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, this.fragment.callback, map, "getGameList");
    }

    @Override
    public void start() {
        // Advanced before the request, so after a refresh the first start() asks for page 2.
        this.fragment.page += 1;
        AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("game_type_id", StringHelper.newBuilder("").append(this.fragment.gameTypeId).toString());
        // puts the page number as text
        StringHelper.putBuilt(new StringBuilder(), this.fragment.page, "", map, "page");
        map.put("promote_id", this.fragment.promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, this.fragment.callback, map, "getGameListMore");
    }
}
