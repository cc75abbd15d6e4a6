/*
 * Serves the list of services opened today. A tap opens the game detail screen, stop requests page
 * 1 and start requests the next page. Both requests post type_id "1" to the open-service endpoint
 * through the fragment's callback and share its page counter. The tags are "todService" for the
 * first page and "todServiceLoadMore" for later pages.
 */
package app.ui.findgame;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.fragment.findgame.newService.TodServiceFragment;

import java.util.HashMap;

import app.adapter.AdapterItemListener;
import app.callbacks.Startable;
import app.callbacks.Stoppable;
import model.GameItem;
import network.ApiUrls;
import network.NetKit;

public final class TodServiceListener implements AdapterItemListener,
        Stoppable,
        Startable {
    public final TodServiceFragment fragment;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
        Intent intent = new Intent(fragment.getContext(), GameInfoActivity.class);
        // The game id is sent as a string, so gameId 9 becomes "9".
        intent.putExtra("game_id", ((GameItem) fragment.adapter.getData().get(position)).gameId + "");
        fragment.getActivity().startActivity(intent);
    }

    // reloads the first page
    @Override
    public void stop() {
        fragment.page = 1;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("type_id", "1");
        stringStringHashMap.put("page", String.valueOf(fragment.page));
        NetKit.post2(ApiUrls.openServiceList, fragment.callback, stringStringHashMap, "todService");
    }

    // loads the next page
    @Override
    public void start() {
        // Incremented before the request is built, so after page 1 this asks for page 2.
        fragment.page++;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("type_id", "1");
        stringStringHashMap.put("page", String.valueOf(fragment.page));
        NetKit.post2(ApiUrls.openServiceList, fragment.callback, stringStringHashMap, "todServiceLoadMore");
    }

    public TodServiceListener(TodServiceFragment fragment) {

        this.fragment = fragment;
    }
}
