/*
 * Shows a paged list of weekly gift entries with pull-to-refresh and load-more. loadGiftList posts
 * the current page number, plus the user's token when one exists, and the result comes back
 * through onSuccess2 or onFailure under the tag "getActivityGiftList". Page 1 replaces the list,
 * and later pages are appended. stop() reloads from page 1, start() asks for the next page, and
 * onResume always restarts at page 1. A login-state broadcast receiver is registered when the
 * views are set up and unregistered in onDestroy.
 */
package com.galsavel.gameapp.ui.activity.task;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.task.adapter.WeekReceiveAdapter;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;

import receivers.LoginStateReceiver;

import java.util.ArrayList;
import java.util.HashMap;

import taskcallbacks.ActivityHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.UserInfo;
import model.WeekGiftBean;

import network.ApiUrls;
import network.NetKit;

public class WeekReceiveActivity extends BaseTitleBarActivity implements Stoppable, Startable {

    @BindView(R.id.tv_rule_1)
    public TextView Rule648;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout mRefreshLayout;

    public WeekReceiveAdapter adapter;
    public ArrayList<WeekGiftBean> giftItems = new ArrayList<>();
    /**
     * 1-based number of the page last requested; it is rolled back when a later page fails to
     * load.
     */
    public int page = 1;
    /**
     * Read again on every load, so a login or logout is picked up on the next request.
     */
    public UserInfo user;

    public LoginStateReceiver loginReceiver;

    @Override
    public int getLayout() {
        return R.layout.activity_week_receive;
    }

    @Override
    public void initToolbar() {
        setupTransparentTitleBar(mToolbar, "648周周免费领");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // This activity acts as both the refresh and load-more listener on the same layout.
        mRefreshLayout.refreshListener =this;
        mRefreshLayout.setOnLoadMoreListener(this);
        Rule648.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeekReceiveActivity.this, ZeroAndGmRuleActivity.class);
                // The rules screen receives its content key through the "Rule" extra.
                intent.putExtra("Rule", "648Rules");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeekReceiveAdapter(giftItems, new WeekReceiveAdapter.GiftClickListener() {
        });
        Rule648.setVisibility(View.VISIBLE);
        // The adapter and the login receiver each get their own ActivityHolder wrapping this
        // activity.
        adapter.activityHolder = new ActivityHolder(this);
        recyclerView.setAdapter(adapter);


        loginReceiver = new LoginStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galsavel.gameapp.LOGIN_STATE");
        // The receiver listens only for the LOGIN_STATE action.
        self.registerReceiver(loginReceiver, filter);
        loginReceiver.loginCallback = new ActivityHolder(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initView never ran.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess2(String result, String tag2) {
        if ( "getActivityGiftList".equals(tag2) ) {
            CommonUtils.logDebug(tag, "礼包列表：" + result);
            try {
                ArrayList<WeekGiftBean> list = new ArrayList<>();
                JSONObject jsonObj = new JSONObject(result);
                JSONArray array = jsonObj.optJSONArray("data");
                // A missing or empty "data" array yields an empty list rather than an error.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        list.add(WeekGiftBean.setData(array.optJSONObject(i)));
                    }
                }
                // A first-page response replaces the whole list. An empty first page ends the
                // refresh with the no-more-data state.
                if (this.page == 1) {
                    giftItems.clear();
                    giftItems = list;
                    adapter.setNewData(list);
                    if (list.size() > 0)
                        mRefreshLayout.finishRefresh();
                    else
                        mRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    // Later pages are appended. An empty page marks the end of load-more, e.g.
                    // page 3 returning no entries stops further loading.
                    giftItems.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (list.size() > 0)
                        mRefreshLayout.finishLoadMore();
                    else
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } catch (JSONException e) {
                // Malformed JSON leaves the list untouched and only ends the refresh or load-more indicator.
                e.printStackTrace();
                // The page counter is not rolled back here, unlike in onFailure.
                if (this.page == 1)
                    mRefreshLayout.finishRefresh();
                else
                    mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(String result, String tag2) {
        if ("getActivityGiftList".equals(tag2)) {
            StringHelper.logResponse("礼包列表  onFailure：", result, tag);
            // A failed later page is rolled back, so the next start() asks for the same page
            // again, e.g. page 3 fails, page becomes 2, and the next load-more requests 3 again.
            if (page > 1) {
                page--;
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first one, reloads from page 1 and drops any pages loaded
        // before.
        page = 1;
        loadGiftList();
    }

    @Override
    public void stop() {
        page = 1;
        loadGiftList();
    }

    @Override
    public void start() {
        page++;
        loadGiftList();
    }

    @Override
    public void onFinish2() {

    }

    public void loadGiftList(){
        CommonUtils.logDebug(tag, "刷新列表和登录状态");
        user = AuthUtils.getUser();

        HashMap<String, String> params = new HashMap<>();
        // The page goes out as a string, e.g. page 2 is sent as "2".
        params.put("page", StringHelper.newBuilder("").append(page).toString());
        // When there is a non-empty token, the logged-in endpoint is called with it; otherwise the
        // anonymous endpoint is called with the page only.
        if (user != null && CommonUtils.isNotEmptyText(user.token)) {
            params.put("token", user.token);
            NetKit.post2(ApiUrls.ACTIVITY_GIFT_LIST_LOGIN, this, params, "getActivityGiftList");
        } else {
            NetKit.post2(ApiUrls.ACTIVITY_GIFT_LIST, this, params, "getActivityGiftList");
        }
    }
}
