/*
 * Paging hooks for TodayOpenClothesRoutineActivity: stop reloads the first page, and start
 * requests the next page of ApiUrls.openServerList with type "1".
 */
package app.listener2;

import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesRoutineActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import network.ApiUrls;
import network.NetKit;

public final class TodayClothesRoutineListener implements Stoppable, Startable {

    public final TodayOpenClothesRoutineActivity activity;
    public TodayClothesRoutineListener(TodayOpenClothesRoutineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        this.activity.loadFirstPage();
    }

    @Override
    public void start() {
        // pageIndex is bumped before the request, so a holder at 1 asks for page 2; replies go to
        // activity.listener tagged "ListallLoadMore", the same tag as the Bt and H5 listeners.
        this.activity.pageIndex++;
        AuthUtils.getUser();
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "1");
        param.put("page", this.activity.pageIndex + "");
        param.put("promote_id", this.activity.promoteId);
        NetKit.post2(ApiUrls.openServerList, this.activity.listener, param, "ListallLoadMore");
    }
}
