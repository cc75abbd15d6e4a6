/*
 * Builds and posts the paged buy-account list request for BuyAccountFragment, keeping the page
 * counter on the fragment itself. stop() restarts at page 1 and tags the request
 * "getTransactionHotNewLow", while start() moves to the next page and tags it
 * "getTransactionHotNewLowLoadMore", so the shared fragment.callback can tell a first page from a
 * following one. Both read fragment.orderType, which ChooseOptionClickListener sets, and send it
 * as order_type.
 */
package app.transaction;

import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.Map;

public final class BuyAccountPagingCallback implements Stoppable, Startable {
    public final BuyAccountFragment fragment;

    public BuyAccountPagingCallback(BuyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // Only order types 1, 2 and 3 send anything; any other value leaves page untouched and
        // posts no request. The branches differ only in the order_type value.
        switch (fragment.orderType) {
            case 1:
                fragment.page = 1;
                Map<String, String> params1 = new HashMap<>();
                params1.put("page", fragment.page + "");
                params1.put("order_type", 1 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params1, "getTransactionHotNewLow");
                break;
            case 2:
                fragment.page = 1;
                Map<String, String> params2 = new HashMap<>();
                params2.put("page", fragment.page + "");
                params2.put("order_type", 2 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params2, "getTransactionHotNewLow");
                break;
            case 3:
                fragment.page = 1;
                Map<String, String> params3 = new HashMap<>();
                params3.put("page", fragment.page + "");
                params3.put("order_type", 3 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params3, "getTransactionHotNewLow");
                break;
        }
    }

    @Override
    public void start() {
        // The page is incremented before the request is built, e.g. after stop() sets page to 1,
        // two calls here send page 2 and then page 3.
        switch (fragment.orderType) {
            case 1:
                fragment.page++;
                Map<String, String> params1 = new HashMap<>();
                params1.put("page", fragment.page + "");
                params1.put("order_type", 1 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params1, "getTransactionHotNewLowLoadMore");
                break;
            case 2:
                fragment.page++;
                Map<String, String> params2 = new HashMap<>();
                params2.put("page", fragment.page + "");
                params2.put("order_type", 2 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params2, "getTransactionHotNewLowLoadMore");
                break;
            case 3:
                fragment.page++;
                Map<String, String> params3 = new HashMap<>();
                params3.put("page", fragment.page + "");
                params3.put("order_type", 3 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params3, "getTransactionHotNewLowLoadMore");
                break;
        }
    }
}
