/*
 * Drives paging of the transaction search list. stop resets to page 1 and requests the first page
 * for the current keyword, tagged getTransactionBanner. start advances the page and requests the
 * next one, tagged getTransactionBannerLoadMore. Both replies go to searchCallback.
 */
package app.transaction.ui;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import com.galsavel.gameapp.ui.activity.transaction.TransactionListActivity;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

public final class TransactionListRefreshListener implements Stoppable, Startable {
    public final TransactionListActivity activity;

    public TransactionListRefreshListener(TransactionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        // The activity's counter is reset along with the request, so the next load-more continues
        // from here.
        activity.page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("game_name", activity.keyword);
        NetKit.post2(ApiUrls.TRANSACTION_LIST, activity.searchCallback,
                map, "getTransactionBanner");
    }

    @Override
    public void start() {
        // The counter is raised before the request, so right after a refresh the first load-more
        // asks for page 2.
        activity.page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + activity.page);
        map.put("game_name", activity.keyword);
        NetKit.post2(ApiUrls.TRANSACTION_LIST, activity.searchCallback,
                map, "getTransactionBannerLoadMore");
    }
}
