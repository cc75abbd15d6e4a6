/*
 * Shows a paged, vertical list of game sections fetched five per page. loadPage builds the request
 * and picks the anonymous or logged-in endpoint. onSuccess2 parses the reply into GameSection
 * items and appends them to the shared items list, and onFailure rolls back the page counter.
 * stop() restarts at page 1 with the refresh tag, and start() asks for the next page with the
 * load-more tag. The tag given to NetKit.post2 is what both callbacks read to decide which
 * indicator on the refresh layout to finish.
 */
package com.galsavel.gameapp.ui.fragment.home;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.GameSection;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.fragment.adapter.HomeNewGameAdapter;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.util2.AuthUtils;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewGameFragment extends BaseFragment implements Stoppable, Startable {

    @BindView(R.id.newgme_rv)
    public RecyclerView newgme_rv;
    @BindView(R.id.newgame_refreshLayout)
    public RefreshViewLayout newgame_refreshLayout;

    public HomeNewGameAdapter adapter;
    /**
     * Collects every parsed section across pages; only stop() empties it, so a refresh starts from
     * an empty list.
     */
    public ArrayList items = new ArrayList();

    /**
     * 1-based number of the last page requested; start() raises it and onFailure lowers it again
     * after a failed load-more.
     */
    public int pageIndex = 1;

    @Override
    public final void onSuccess2(String str, String str2) {
        // Replies with any other tag are ignored.
        if (str2.equals("NEW_GAME_LOADMORE") || str2.equals("NEW_GAME_REFRESH")) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // Sections are appended only on code 200 with a non-empty list; in every case the
                // matching refresh or load-more indicator is finished below.
                if (jsonObject.optInt("code") == 200) {
                    JSONArray optJSONArray = jsonObject.optJSONObject("data").optJSONArray("list");
                    if (!OtherUtils.isEmpty(optJSONArray)) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            GameSection sectionData = GameSection.fromJson(optJSONArray.getJSONObject(i));
                            items.add(sectionData);
                        }
                        // From here the adapter's field and items name the same list object, so
                        // the clear() in stop() also empties what the adapter holds.
                        adapter.arrayList = items;
                        adapter.notifyDataSetChanged();
                    }
                }
                if (str2.equals("NEW_GAME_LOADMORE")) {
                    newgame_refreshLayout.finishLoadMore();
                } else if (str2.equals("NEW_GAME_REFRESH")) {
                    newgame_refreshLayout.finishRefresh();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (str2.equals("NEW_GAME_LOADMORE")) {
                    newgame_refreshLayout.finishLoadMore();
                } else {
                    newgame_refreshLayout.finishRefresh();
                }
            }
        }
    }

    public final void loadPage(int newPageIndex, String loadType) {
        UserInfo findFirstMoneyCard = AuthUtils.getUser();
        HashMap hashMap = new HashMap();
        // Example: newPageIndex 3 gives page "3" and limit "5".
        hashMap.put("page", "" + newPageIndex);
        hashMap.put("limit", "5");
        // With no stored user the anonymous endpoint is used; otherwise the user's token is added
        // and the logged-in endpoint is used.
        if (OtherUtils.isEmpty(findFirstMoneyCard)) {
            NetKit.post2(ApiUrls.NEW_GAME_LIST, this, hashMap, loadType);
        } else {
            hashMap.put("token", findFirstMoneyCard.token);
            NetKit.post2(ApiUrls.NEW_GAME_LIST_LOGIN, this, hashMap, loadType);
        }
    }

    @Override
    public final void stop() {
        // Resets to the first page and clears the rows before the request, so the refreshed page
        // is appended to an empty list rather than after old rows.
        pageIndex = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex, "NEW_GAME_REFRESH");
    }

    @Override
    public final void start() {
        // The index is advanced before the request. onFailure steps it back if the load fails.
        pageIndex += 1;
        loadPage(pageIndex, "NEW_GAME_LOADMORE");
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String str, String str2) {
        // The guard keeps the index at 1 or above: after start() moves 1 to 2, a failed load-more
        // brings it back to 1, and a failed first load at page 1 leaves it alone.
        if ("NEW_GAME_LOADMORE".equals(str2) && pageIndex > 1) {
            pageIndex -= 1;
        }
        // Ends the refresh or load-more that failed, so the user can pull again.
        if (newgame_refreshLayout != null) {
            newgame_refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_main_newgame;
    }

    @Override
    public final void initData() {
        // The first load reuses the load-more tag, so success ends with finishLoadMore and a
        // failure leaves pageIndex at 1.
        loadPage(pageIndex, "NEW_GAME_LOADMORE");
    }

    @Override
    public final void initView() {
        // This fragment receives both the refresh and the load-more callbacks of the layout.
        newgame_refreshLayout.refreshListener = this;
        newgame_refreshLayout.setOnLoadMoreListener(this);
        // The adapter is created here, so onSuccess2 and stop() need initView to have run first.
        adapter = new HomeNewGameAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newgme_rv.setLayoutManager(linearLayoutManager);
        newgme_rv.setAdapter(adapter);
    }
}
