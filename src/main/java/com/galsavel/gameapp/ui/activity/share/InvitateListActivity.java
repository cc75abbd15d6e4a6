/*
 * Shows a paged list of invited users with each invitee's nickname, username, creation time and
 * divide amount. Requests go through NetKit.post2, tagged "inviteDetailed" for a refresh from page
 * 1 and "inviteDetailedmore" for the next page, and onSuccess2 and onFailure branch on that tag.
 * loadInviteList sets the shared page counter to 1, start raises it, and a failed load-more lowers
 * it again. initData and stop both call loadInviteList.
 */
package com.galsavel.gameapp.ui.activity.share;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.share.adapter.InvitateListAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.UserInfo;

import app.advance.StringQuadB;

/**
 * initView registers it as refreshLayout's refresh listener and load-more listener, so those
 * gestures arrive as stop and start.
 */
public class InvitateListActivity extends BaseTitleBarActivity implements Stoppable, Startable {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * This is the last page requested: 1 after a refresh, then 2, 3 and so on as load-mores go
     * out.
     */
    public int page;
    /**
     * Each request reads the user again from AuthUtils, so a changed token takes effect on the
     * next refresh or load-more.
     */
    public UserInfo user;
    public InvitateListAdapter adapter;

    @Override
    public final void onSuccess2(String result, String tag) {
        try {

             // The indicator stops before parsing, so it stops even when the reply can't be
             // parsed.
             if (tag.equals("inviteDetailed")) {
                refreshLayout.finishRefresh();
            } else if (tag.equals("inviteDetailedmore")) {
                refreshLayout.finishLoadMore();
            }
            JSONObject jsonObject = new JSONObject(result);
            CommonUtils.logError("邀请明细数据", result);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (code == 200) {
                // Unlike the opt calls, getJSONArray throws when data is missing or isn't an
                // array. The catch then prints the trace and the list stays as it was.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if ("inviteDetailed".equals(tag)) {
                    showInviteList(jsonArray, 546);
                } else if ("inviteDetailedmore".equals(tag)) {
                    showInviteList(jsonArray, 273);
                }
            } else {
                if ("inviteDetailedmore".equals(tag)) {
                    page--;
                }
                CommonUtils.showToast(msg);
            }
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public final void start() {
        // Page rises before the request and is rolled back when no request goes out for lack of
        // a user or token, the call throws or the reply fails.
        page++;
        user = AuthUtils.getUser();
        CommonUtils.logError("InvitateListActivity", "inviteDetailedmore");
        try {
            HashMap<String, String> params = new HashMap<>();
            if (user != null && CommonUtils.isNotEmptyText(user.token)) {
                params.put("token", user.token);
                params.put("page", String.valueOf(page));
                NetKit.post2(ApiUrls.inviteDetailUrl, this, params, "inviteDetailedmore");
            } else {
                page--;
            }
        } catch (Exception jsonException) {
            page--;
            jsonException.printStackTrace();
        }
    }

    @Override
    public final void initView() {
        recyclerView = findViewById(R.id.invitate_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InvitateListAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.refreshListener = this;
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public final void onFailure(String result, String tag) {
        // Only load-more rolls page back; after a failed refresh, page stays at 1.
        if ("inviteDetailedmore".equals(tag)) {
            page--;
        }
    }

    @Override
    public final void onFinish2() {}

    // flag 546：刷新并替换列表，273：加载更多并追加
    public final void showInviteList(JSONArray jsonArray, int flag) {
        // An empty page toasts; on a refresh it also clears the old rows.
        if (jsonArray.length() <= 0) {
            if (flag == 546) {
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
            CommonUtils.showToast("没有更多数据了");
        } else {
            ArrayList<StringQuadB> results = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                StringQuadB detailB = new StringQuadB();
                detailB.first = jsonArray.optJSONObject(i).optString("nickname");
                detailB.second = jsonArray.optJSONObject(i).optString("username");
                detailB.third = jsonArray.optJSONObject(i).optString("createtime");
                detailB.fourth = jsonArray.optJSONObject(i).optString("divide_amount");
                results.add(detailB);
            }
            // Load-more appends to the adapter's current list, so adapter.items must already be a
            // mutable list; a refresh swaps in the new list.
            if (flag == 273) {
                adapter.items.addAll(results);
                adapter.notifyDataSetChanged();
            } else if (flag == 546) {
                adapter.items = results;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadInviteList() {
        user = AuthUtils.getUser();
        CommonUtils.logError("InvitateListActivity", "inviteDetailed");
        // Page is reset before the token check, so even when no request is sent, the next
        // load-more asks for page 2.
        page = 1;
        try {
            HashMap<String, String> params = new HashMap<>();
            if (user != null && CommonUtils.isNotEmptyText(user.token)) {
                params.put("token", user.token);
                params.put("page", String.valueOf(page));
                NetKit.post2(ApiUrls.inviteDetailUrl, this, params, "inviteDetailed");
            }
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_invitate_list;
    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "邀请明细");
    }

    @Override
    public final void initData() {
        loadInviteList();
    }

    @Override
    public final void stop() {
        // 刷新列表
        loadInviteList();
    }
}
