/*
 * On a click, posts a first-page game-list request for the fragment's game type and promote id to
 * the fragment's callback, tagged "getGameList".
 */
package app.classify;

import android.view.View;

import app.util2.StringHelper;

import app.util2.AuthUtils;
import com.galsavel.gameapp.ui.fragment.findgame.classify.ItemClassifyFragment;

import java.util.HashMap;
import java.util.Objects;

import network.ApiUrls;
import network.NetKit;

public final class ClassifyClickListener implements View.OnClickListener {
    public final ItemClassifyFragment fragment;

    public ClassifyClickListener(ItemClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ItemClassifyFragment classifyFragment = this.fragment;
        AuthUtils.getUser();
        Objects.requireNonNull(classifyFragment);
        HashMap<String, String> map = new HashMap<>();
        // gameTypeId is converted to text so it fits the string-to-string map.
        map.put("game_type_id", StringHelper.newBuilder("").append(this.fragment.gameTypeId).toString());
        // Page is fixed at "1", but fragment.page is not reset, unlike
        // ClassifyLoadCallback.stop().
        map.put("page", "1");
        map.put("promote_id", this.fragment.promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, this.fragment.callback, map, "getGameList");
    }
}
