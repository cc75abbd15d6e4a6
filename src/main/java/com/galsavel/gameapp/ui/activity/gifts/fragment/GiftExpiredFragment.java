/*
 * Shows a paged list of gift records for the logged-in user. initData posts page 1 with the token
 * and type "1" under the tag "getmyGiftList". onSuccess2 branches on that tag: a first-page reply
 * builds a fresh adapter, and a "getmyGiftListMore" reply appends to the existing one. Three views
 * share the screen: the list, a no-network layout and an empty/error layout. initView, the
 * first-page reply and the retry clicks choose which of them is visible. The companion binding
 * class fills the view fields and clears them on unbind, so callbacks check them for null.
 */
package com.galsavel.gameapp.ui.activity.gifts.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.gifts.adapter.GiftExpiredAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import model.UserInfo;
import model.GiftBean;

import app.gift.listener.GiftExpiredLoadListener;
import app.gift.listener.GiftExpiredItemClickListener;

/**
 * 礼包 - 历史记录
 */

public class GiftExpiredFragment extends BaseFragment {


    public static final int NONE_VALUE = 0;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.layout_net)
    public RelativeLayout layoutNet;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Page index of the last request. initData sets it back to 1, and onFailure steps it down by
     * one when it is above 1, so a failed later page is not skipped.
     */
    public int page = 1;
    /**
     * Stays null until a first-page reply succeeds, and is replaced on every later first-page
     * reply. A load-more reply that arrives while it is null is parsed and then dropped.
     */
    public GiftExpiredAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_gift_expired;
    }

    /**
     * The tag is the one given to NetKit.post2 when the request was sent. It tells a full reload
     * from an append.
     */
    @Override
    public void onSuccess2(String result, String tag) {
        switch (tag) {
            case "getmyGiftList":
                // View fields become null after unbind, so a reply that arrives after the view is
                // gone must not touch them.
                if (smartRefreshLayout != null){
                    smartRefreshLayout.finishRefresh();
                }
                CommonUtils.logDebug("GiftExpiredFragment", "我的礼包数据：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // Both conditions must hold. A bad code or a view that is already unbound
                    // leaves the screen as it is, and no toast is shown.
                    if (ErrorCodeHandler.handleCode(code) == 200 && smartRefreshLayout != null) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // When "data" or "list" is missing, the array is null and the loop below
                        // runs zero times. The list then stays empty and the error layout is
                        // shown.
                        JSONArray jsonArray = data != null ? data.optJSONArray("list") : null;
                        List<GiftBean> lists = new ArrayList<>();
                        GiftBean model;
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            model = new GiftBean();
                            model.setId(jsonArray.optJSONObject(i).optInt("id"));
                            model.setName(jsonArray.optJSONObject(i).optString("name"));
                            model.setNum(jsonArray.optJSONObject(i).optInt("num"));
                            model.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                            model.setInstructions(jsonArray.optJSONObject(i).optString("Instructions"));
                            model.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            model.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            model.setContent(jsonArray.optJSONObject(i).optString("content"));
                            model.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            model.setNumgift(jsonArray.optJSONObject(i).optInt("numgift"));
                            model.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                            model.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            model.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            model.setGift_status(jsonArray.optJSONObject(i).optInt("gift_status"));
                            model.setKey(jsonArray.optJSONObject(i).optString("key"));
                            lists.add(model);
                        }
                        // For example, a reply with 0 items hides the list and shows layoutError,
                        // which reloads page 1 when tapped. A reply with one or more items shows
                        // the list.
                        if (lists.size() > 0) {
                            layoutNet.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            layoutNet.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is built from this page alone, so any rows appended
                        // earlier are discarded on each reload.
                        adapter = new GiftExpiredAdapter(lists);
                        recyclerView.setAdapter(adapter);
                        // The click listener belongs to the adapter instance, so it must be
                        // attached again to each new adapter.
                        adapter.setOnItemClickListener(new GiftExpiredItemClickListener(GiftExpiredFragment.this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case "getmyGiftListMore":
                if (smartRefreshLayout != null){

                    smartRefreshLayout.finishLoadMore();
                }
                // Unlike the first-page branch, this path does not check that smartRefreshLayout
                // is still bound before the views are used later on.
                CommonUtils.logDebug("GiftExpiredFragment", "我的礼包加载更多数据：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                        List<GiftBean> lists = new ArrayList<>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            GiftBean model;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                model = new GiftBean();
                                model.setId(jsonArray.optJSONObject(i).optInt("id"));
                                model.setName(jsonArray.optJSONObject(i).optString("name"));
                                model.setNum(jsonArray.optJSONObject(i).optInt("num"));
                                model.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                                model.setInstructions(jsonArray.optJSONObject(i).optString("Instructions"));
                                model.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                                model.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                                model.setContent(jsonArray.optJSONObject(i).optString("content"));
                                model.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                                model.setNumgift(jsonArray.optJSONObject(i).optInt("numgift"));
                                model.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                                model.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                                model.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                                model.setGift_status(jsonArray.optJSONObject(i).optInt("gift_status"));
                                model.setKey(jsonArray.optJSONObject(i).optString("key"));
                                lists.add(model);
                            }
                            // Rows are appended only to an adapter that a first-page reply has
                            // already created.
                            if (adapter != null) {
                                adapter.addData(lists);
                                if (adapter != null) {
                                    adapter.setOnItemClickListener(new GiftExpiredItemClickListener(GiftExpiredFragment.this));
                                }
                            }
                        } else {
                            // An empty page only shows a toast. page is not stepped back here.
                            CommonUtils.showToast("没有更多了~");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both calls are made whichever request finished, matching the finishRefresh() used after a first-page
     * result and the finishLoadMore() used after a load-more result.
     */
    @Override
    public void onFinish2() {
        // Both calls are made whichever request finished, so neither the refresh nor the load-more
        // indicator is left spinning.
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        // Every full reload starts again from the first page, including retries from the two
        // layouts.
        page = 1;
        UserInfo userInfo = AuthUtils.getUser();
        // With no stored user, no request is sent and only a toast appears. The visible layouts
        // stay as they were.
        if (userInfo != null) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("page", "" + page);
            maps.put("token", userInfo.token + "");
            maps.put("type", "1");
            // The fragment itself is the callback, so the reply comes back to onSuccess2 or
            // onFailure with the tag "getmyGiftList".
            NetKit.post2(ApiUrls.MY_GIFT_LIST, this, maps, "getmyGiftList");
        } else {
            CommonUtils.showToast("请先登录");
        }
    }

    @Override
    public void initListener() {
        // A new GiftExpiredLoadListener wrapping this fragment is used for both pull-to-refresh
        // and load-more. The refresh one is set directly on a public field.
        smartRefreshLayout.refreshListener = new GiftExpiredLoadListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new GiftExpiredLoadListener(this));

        // Both the no-network layout and the error layout retry the same way, by reloading page 1.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.layout_net:
                        initData();
                        break;
                    case R.id.layout_error:
                        initData();
                        break;
                }
            }
        };
        layoutNet.setOnClickListener(onClickListener);
        layoutError.setOnClickListener(onClickListener);
    }

    @Override
    public void initView() {
        // The application context is given to the layout manager, not the fragment's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // The initial layout depends only on whether a network is available. Offline, layoutNet is
        // shown, and tapping it calls initData.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            layoutNet.setVisibility(View.GONE);
        } else {
            layoutNet.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * A failure ends both indicators, since the tag is not checked here. For example, a failure
     * with page 3 sets page to 2, while page 1 stays at 1.
     */
    @Override
    public void onFailure(String result, String tag) {
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }
}
