/*
 * Pages through the order list filtered with status "1". stop() resets the fragment's pageNo to 1
 * and requests that page, and start() requests the next page. Both send the fragment's token to
 * the fragment's requestCallback, tagged as a fresh list or a load-more.
 */
package app.order;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

import com.galsavel.gameapp.ui.activity.order.fragment.AuditedFragment;

import java.util.HashMap;

public final class AuditedListLoader implements Stoppable, Startable {
    public final AuditedFragment fragment;

    public AuditedListLoader(AuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.pageNo = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fragment.token);
        params.put("page", "1");
        params.put("status", "1");
        NetKit.post2(ApiUrls.ORDER_LIST_URL, fragment.requestCallback, params, "getBtcreateList");
    }

    @Override
    public void start() {
        // Raised before posting, so pageNo holds the page in flight; a failed request leaves it
        // advanced.
        fragment.pageNo++;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fragment.token);
        params.put("page", fragment.pageNo + "");
        params.put("status", "1");
        NetKit.post2(ApiUrls.ORDER_LIST_URL, fragment.requestCallback, params, "getBtcreateListLoadMore");
    }
}
