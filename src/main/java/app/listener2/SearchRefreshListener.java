/*
 * Paging hooks for the search results: stop reruns the search from the trimmed input, and start
 * fetches the next page.
 */
package app.listener2;

import com.galsavel.gameapp.ui.activity.home.SearchActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import network.ApiUrls;
import network.NetKit;

public final class SearchRefreshListener implements Stoppable, Startable {

    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        this.activity.searchByName(this.activity.editTextSearch.getText().toString().trim());
    }

    @Override
    public void start() {

        String trim = this.activity.editTextSearch.getText().toString().trim();
        AuthUtils.getUser();
        // The page is incremented before the request, so a holder at 1 asks for page 2; replies go
        // to the activity itself under the tag "getGameListSearchMore".
        this.activity.page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", this.activity.page + "");
        params.put("game_name", trim);
        NetKit.post2(ApiUrls.searchGameList, this.activity, params, "getGameListSearchMore");

    }
}
