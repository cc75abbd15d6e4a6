/*
 * Shows a paged list of rebate notices. The activity is its own network callback and its own
 * refresh and load-more listener. onResume and stop reset page to 1 and call loadNotices, while
 * start increments page and calls loadNotices. loadNotices posts the token and page, and
 * onSuccess2 either replaces the list (page 1) or appends to it, then closes the matching
 * indicator. A click on an item with redStatus 1 opens RebateOrderActivity; any other item posts
 * its id with a RebateNoticeCallback for that item and position.
 */
package com.galsavel.gameapp.ui.activity.message;

import app.callbacks.Stoppable;
import app.callbacks.Startable;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.RebateNoticeAdapter;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.AdapterItemListener;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.UserInfo;
import model.MessageBean;

import app.notice.RebateNoticeCallback;

public class RebateNoticeActivity extends BaseTitleBarActivity implements Startable, Stoppable {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout mRefreshLayout;
    public RebateNoticeAdapter adapter;
    /**
     * A raw list shared with the adapter. On page 1 it is pointed at the new list passed to
     * setNewData, and later pages are added to whatever list it refers to.
     */
    public ArrayList notices = new ArrayList<>();
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    /**
     * Page to request next. onFailure lowers it by one while it is above 1.
     */
    public int page = 1;

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, getString(R.string.rebate_back));
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_rebate_notice;
    }

    @Override
    public final void initView() {
        // This activity receives both the refresh and the load-more events from the layout,
        // handled through the Startable and Stoppable methods below.
        mRefreshLayout.refreshListener = this;
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RebateNoticeAdapter(notices);
        adapter.setOnItemClickListener(new AdapterItemListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
                // Reads the item through the activity's adapter field, not the adapter argument,
                // which the parameter name hides.
                MessageBean bean = RebateNoticeActivity.this.adapter.getItem(position);
                if (bean != null) {
                    // Already handled rebates open the order list; others are requested by id
                    if (bean.redStatus == 1) {
                        startActivity(new Intent(RebateNoticeActivity.this, RebateOrderActivity.class).putExtra("tag", "0"));
                    } else {
                        UserInfo user = AuthUtils.getUser();
                        if (user != null) {
                            // Capacity 2 matches the two entries put into the map.
                            HashMap<String, String> params = new HashMap<>(2);
                            params.put("token", user.token);
                            params.put("id", String.valueOf(bean.id));
                            // The result goes to a separate RebateNoticeCallback holding the bean
                            // and position, not to this activity's onSuccess2, even though the tag
                            // matches the list request.
                            NetKit.post2(ApiUrls.rebateNoticeItemUrl,
                                    new RebateNoticeCallback(RebateNoticeActivity.this, bean, position), params,
                                    "RebateNoticeList");
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume reloads the list from page 1.
        page = 1;
        loadNotices();
    }

    public final void loadNotices() {
        // With no logged-in user no request is sent, and neither success nor failure handling
        // runs.
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>(2);
            params.put("token", user.token);
            params.put("page", String.valueOf(page));
            NetKit.post2(ApiUrls.rebateNoticeListUrl, this, params,
                    "RebateNoticeList");
        }
    }

    @Override
    public final void onSuccess2(String data, String tag) {
        CommonUtils.logDebug(TAG, "大家都在玩更多数据：" + data);
        JSONArray jsonArray;
        JSONObject object;
        ArrayList<MessageBean> list = new ArrayList<>();
        try {
            object = new JSONObject(data);
            int code = object.optInt("code");
            // code is overwritten with the result of handleCode, and only 200 counts as success.
            code = ErrorCodeHandler.handleCode(code);
            String msg = object.optString("msg");
            if (code == 200) {
                // If "data" is not an array, the length() call throws, and the catch below handles
                // the response as an empty page.
                jsonArray = object.optJSONArray("data");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data1 = jsonArray.getJSONObject(i);
                        MessageBean messageBean = new MessageBean();
                        messageBean.id = data1.optInt("id");
                        messageBean.handleTime = data1.optLong("handle_time");
                        messageBean.redStatus = data1.optInt("red_status");
                        messageBean.message = data1.optString("str");
                        list.add(messageBean);
                    }
                }
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is updated only while the adapter and the bound views are non-null.
        if (adapter != null && mRefreshLayout != null && mRecyclerView != null) {
            // Page 1 replaces the contents, and any higher page appends to them.
            if (page == 1) {
                notices.clear();
                notices = list;
                adapter.setNewData(list);
                if (list.size() > 0) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                    // The empty view is set only once, the first time an empty first page arrives.
                    if (adapter.getEmptyLayout() == null)
                        adapter.setEmptyView(R.layout.view_empty);
                }
            } else {
                // Example: 10 notices plus a page of 5 gives 15 entries, and notifyDataSetChanged
                // redraws them all.
                notices.addAll(list);
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    // An empty later page marks the footer as having no more data.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public final void onFailure(String msg, String tag) {
        // Example: a failure while loading page 3 sets page to 2, so the next start requests page
        // 3 again.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public final void onFinish2() {
        // Closes whichever of the header or footer is open after each request, whatever the
        // result.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public final void start() {
        // Requests the next page. On failure, onFailure lowers the counter again.
        page++;
        loadNotices();
    }

    @Override
    public final void stop() {
        // Restarts from page 1, and onSuccess2 then replaces the list.
        page = 1;
        loadNotices();
    }
}
