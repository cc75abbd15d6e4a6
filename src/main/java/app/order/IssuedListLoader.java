/*
 * Pages through the order list filtered with status "3". stop() refetches page 1 and start()
 * fetches the next page. Both use the fragment's page counter, token and listener, and tag the
 * request as a fresh list or a load-more.
 */
package app.order;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

import com.galsavel.gameapp.ui.activity.order.fragment.IssuedFragment;

import java.util.HashMap;

public final class IssuedListLoader implements Stoppable, Startable {
    public final IssuedFragment fragment;

    public IssuedListLoader(IssuedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fragment.token);
        params.put("page", "1");
        params.put("status", "3");
        NetKit.post2(ApiUrls.ORDER_LIST_URL, fragment.listener, params, "getBtcreateList");
    }

    @Override
    public void start() {
        // The counter goes up before the call, so the request asks for the new value; nothing here
        // rolls it back on failure.
        fragment.page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fragment.token);
        params.put("page", fragment.page + "");
        params.put("status", "3");
        NetKit.post2(ApiUrls.ORDER_LIST_URL, fragment.listener, params, "getBtcreateListLoadMore");
    }
}
