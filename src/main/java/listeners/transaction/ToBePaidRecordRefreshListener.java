/*
 * Drives refresh and load-more for ToBenPaidRecord, always filtering with buy_status "1". stop
 * posts page 1, while start increments fragment.page and posts that page. Both send the user token
 * to ApiUrls.ORDER_URL with fragment.callback and a tag ending in "LoadMore" for the second case.
 * Without a user, each opens the login screen.
 */
package listeners.transaction;

import android.content.Intent;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ToBenPaidRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class ToBePaidRecordRefreshListener implements Stoppable, Startable {
    public final ToBenPaidRecord fragment;

    public ToBePaidRecordRefreshListener(ToBenPaidRecord fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // Sends the literal page "1" and does not touch fragment.page.
        if (fragment.user != null) {
            HashMap<String, String> m = new HashMap<>();
            m.put("token", fragment.user.token);
            m.put("page", "1");
            m.put("buy_status", "1");
            NetKit.post2(ApiUrls.ORDER_URL, fragment.callback, m, "payOrderBuyListToBenPaidRecord");
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        if (fragment.user != null) {
            // The page is raised only when a user is present, so after page 1 the next request
            // asks for "2", and a tap without login leaves the counter unchanged.
            fragment.page++;
            HashMap<String, String> m = new HashMap<>();
            m.put("token", fragment.user.token);
            m.put("page", fragment.page + "");
            m.put("buy_status", "1");
            NetKit.post2(ApiUrls.ORDER_URL, fragment.callback, m, "payOrderBuyListToBenPaidRecordLoadMore");
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
