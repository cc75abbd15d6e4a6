/*
 * Drives refresh and load-more for AllTransactionRecord. stop resets the fragment's page and
 * requests page 1, and start advances the page and requests it. Both post the user token to
 * ApiUrls.ORDER_URL with fragment.callback and a tag that gains a "LoadMore" suffix for the second
 * case. Without a signed-in user, each opens the login screen instead.
 */
package listeners.transaction;

import android.content.Intent;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.CommonUtils;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.AllTransactionRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class AllTransactionRefreshListener implements Stoppable, Startable {
    public final AllTransactionRecord fragment;

    public AllTransactionRefreshListener(AllTransactionRecord fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // The reset happens before the user check, so the page is 1 even when the login screen
        // opens.
        fragment.page = 1;
        if (fragment.currentUser != null) {
            HashMap<String, String> m = new HashMap<>();
            m.put("token", fragment.currentUser.token);
            m.put("page", "1");
            // Logs a fixed masked text, not the token.
            CommonUtils.logDebug(fragment.tag, "需要的参数：***");
            NetKit.post2(ApiUrls.ORDER_URL, fragment.callback, m, "payOrderBuyList");
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        // The page is incremented before the user check, so after page 1 the request asks for "2",
        // and the counter also advances when the login screen opens.
        fragment.page++;
        if (fragment.currentUser != null) {
            HashMap<String, String> m = new HashMap<>();
            m.put("token", fragment.currentUser.token);
            m.put("page", fragment.page+"");
            NetKit.post2(ApiUrls.ORDER_URL, fragment.callback, m, "payOrderBuyListLoadMore");
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
