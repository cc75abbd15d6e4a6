/*
 * Loads pages of the order list, with no status filter, into the fragment. stop() reloads from
 * page 1 and start() fetches the next page. Both post the fragment's token to the same URL with
 * the fragment's callback, tagged getBtcreateList or getBtcreateListLoadMore.
 */
package app.order;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

import com.galsavel.gameapp.ui.activity.order.fragment.AllStateFragment;

import java.util.HashMap;

public final class AllStateListLoader implements Stoppable, Startable {
    public final AllStateFragment fragment;

    public AllStateListLoader(AllStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.pageNo = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fragment.token);
        params.put("page", "1");
        NetKit.post2(ApiUrls.ORDER_LIST_URL, fragment.requestCallback, params, "getBtcreateList");
    }

    @Override
    public void start() {
        // pageNo is raised before the request, so it already names the page being fetched; nothing
        // here lowers it again if the request fails.
        fragment.pageNo++;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fragment.token);
        params.put("page", fragment.pageNo + "");
        NetKit.post2(ApiUrls.ORDER_LIST_URL, fragment.requestCallback, params, "getBtcreateListLoadMore");
    }
}
