/*
 * Paging hooks for TodayOpenClothesBtActivity: stop reloads the first page, and start requests the
 * next page of ApiUrls.openServerList with type "2".
 */
package app.listener2;

import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesBtActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import network.ApiUrls;
import network.NetKit;

public final class TodayClothesBtListener implements Stoppable, Startable {

    public final TodayOpenClothesBtActivity activity;

    public TodayClothesBtListener(TodayOpenClothesBtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        this.activity.loadFirstPage();
    }

    @Override
    public void start() {
        // page is bumped before the request, so 1 becomes a request for page 2; the H5 and routine
        // listeners share this URL and tag and differ only in type and counter.
        this.activity.page++;
        AuthUtils.getUser();
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "2");
        param.put("page", this.activity.page + "");
        param.put("promote_id", this.activity.promoteId);
        NetKit.post2(ApiUrls.openServerList, this.activity.listener, param, "ListallLoadMore");
    }
}
