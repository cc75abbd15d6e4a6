/*
 * Drives refresh and load-more for ShippedRecord, always filtering with buy_status "2". stop
 * requests page 1, while start first increments fragment.page and then requests that page. Both
 * post the user token to ApiUrls.ORDER_URL with the fragment's callback and tags that differ by a
 * "LoadMore" suffix. Without a user, each opens the login screen.
 */
package listeners.transaction;

import android.content.Intent;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ShippedRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class ShippedRecordRefreshListener implements Stoppable, Startable {
    public final ShippedRecord fragment;

    public ShippedRecordRefreshListener(ShippedRecord fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // Sends the literal page "1" and leaves fragment.page as it is.
        if (fragment.currentUser != null) {
            HashMap<String, String> m = new HashMap<>();
            m.put("token", fragment.currentUser.token);
            m.put("page", "1");
            m.put("buy_status", "2");
            NetKit.post2(ApiUrls.ORDER_URL, fragment.callback, m, "payOrderBuyListShippedRecord");
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        // The page is raised before the user check, so page 2 follows page 1, and the counter also
        // moves when the login screen opens instead.
        fragment.page++;
        if (fragment.currentUser != null) {
            HashMap<String, String> m = new HashMap<>();
            m.put("token", fragment.currentUser.token);
            m.put("page", fragment.page + "");
            m.put("buy_status", "2");
            NetKit.post2(ApiUrls.ORDER_URL, fragment.callback, m, "payOrderBuyListShippedRecordLoadMore");
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
