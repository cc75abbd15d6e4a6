/*
 * Drives paging for the classify fragment by changing its page counter and posting to the classify
 * endpoint with the fragment's own callback. stop() restarts from page 1 and start() advances one
 * page. The two requests differ only in the page value and the request tag.
 */
package app.fragment.listener;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeClassifyFragment;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

/** 分类页的下拉刷新 / 上拉加载回调。 */
public final class ClassifyRefreshListener implements Stoppable, Startable {
    public final FindGanmeClassifyFragment fragment;

    public ClassifyRefreshListener(FindGanmeClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.page = 1;
        // The refresh indicator is closed before the request is sent, not when its result arrives.
        if (fragment.findgameFenleiSmart != null) {
            fragment.findgameFenleiSmart.finishRefresh();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", fragment.page + "");
        NetKit.post2(ApiUrls.classify, fragment.callback, params, "getClassify");
    }

    @Override
    public void start() {
        if (fragment.findgameFenleiSmart != null) {
            fragment.findgameFenleiSmart.finishLoadMore();
        }

        // The page is incremented before the request, for example from 3 to 4, and nothing here
        // steps it back if the request fails.
        fragment.page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", fragment.page + "");
        NetKit.post2(ApiUrls.classify, fragment.callback, params, "getLoadMoreClassify");
    }
}
