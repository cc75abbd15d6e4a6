/*
 * Paging hooks for TodayOpenClothesH5Activity: stop reloads the first page, and start requests the
 * next page of ApiUrls.openServerList with type "4".
 */
package app.listener2;

import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesH5Activity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import network.ApiUrls;
import network.NetKit;

public final class TodayClothesH5Listener implements Stoppable, Startable {

    public final TodayOpenClothesH5Activity activity;

    public TodayClothesH5Listener(TodayOpenClothesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        this.activity.loadFirstPage();
    }

    @Override
    public void start() {
        AuthUtils.getUser();
        // pageIndex is incremented before the request, so a holder at 1 asks for page 2; replies
        // reach activity.listener under the "ListallLoadMore" tag.
        this.activity.pageIndex++;
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "4");
        param.put("page", this.activity.pageIndex + "");
        param.put("promote_id", this.activity.promoteId);
        NetKit.post2(ApiUrls.openServerList, this.activity.listener, param, "ListallLoadMore");
    }
}
