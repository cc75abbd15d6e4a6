/*
 * Lists the signed-in user's spend orders page by page, and the activity acts as its own refresh
 * and load-more callback. stop resets to page 1, start moves to the next page, and loadOrders
 * posts that page with the token and order_type 1. onSuccess2 parses the reply into
 * GameOrderDetail rows, replacing the list for page 1 and appending for later pages. Both success
 * and failure callbacks read the shared page field to decide whether the refresh or the load-more
 * indicator is finished, and a failed later page moves page back by one.
 */
package com.galsavel.gameapp.ui.activity.order;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.RechargeAdapter;

import network.ApiUrls;
import network.NetKit;

import model.UserInfo;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import order.GameOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderRecordActivity extends BaseTitleBarActivity implements Stoppable, Startable {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public RechargeAdapter adapter;
    /**
     * Page requested most recently; stop sets it to 1, start raises it, and onFailure lowers it
     * again for any page after the first.
     */
    public int page = 1; // 默认的页数是1
    /**
     * Set in initData only when a user is signed in; otherwise it is still null when it goes into
     * the request map.
     */
    public String token;
    /**
     * List given to RechargeAdapter in initView. A page-1 reply replaces this reference with the
     * new list, and later pages are appended to it.
     */
    public ArrayList orders = new ArrayList();

    @Override
    public int getLayout() {
        return R.layout.activity_order_record;
    }

    @Override
    public void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_order_record);
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once, on the empty list, and is never replaced.
        adapter = new RechargeAdapter(orders);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            this.token = user.token;
        }
        // The first load uses page 1, the field's starting value.
        loadOrders(page);
    }

    @Override
    public void initListener() {
        // The activity is both Stoppable and Startable, so it is installed as the refresh and
        // load-more listener: stop reloads page 1 and start fetches the next page.
        mRefreshLayout.refreshListener = this;
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onSuccess2(String result, String methdName) {
        CommonUtils.logDebug(tag, "大家都在玩更多数据：" + result);
        ArrayList<GameOrderDetail> datas = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            int statusCode = ErrorCodeHandler.handleCode(code);
            String msg = jsonObject.optString("msg");
            // Success means handleCode returned 200. Any other result shows the server's msg as a
            // toast and leaves datas empty.
            if (statusCode == 200) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                JSONArray orderList = dataObject.optJSONArray("orderList");
                if (orderList != null && orderList.length() > 0) {
                    for (int i = 0; i < orderList.length(); i++) {
                        JSONObject info = orderList.optJSONObject(i);
                        GameOrderDetail order = new GameOrderDetail();
                        order.orderNumber = info.optString("ordernumber");
                        info.optInt("game_id");
                        order.orderAmount = info.optString("orderamount");
                        info.optInt("status");
                        order.createTime = info.optString("createtime");
                        info.optString("payamount");
                        info.optString("icon");
                        info.optInt("cp_id");
                        info.optString("nickname");
                        order.gameName = info.optString("game_name");
                        order.intercept = info.optString("intercept");
                        JSONArray orderGoods = info.optJSONArray("order_goods");
                        ArrayList<GameOrderDetail.ItemInfo> goodsList = new ArrayList<>();
                        // The null check sits in the loop condition, so an order without
                        // order_goods gets an empty items list instead of null.
                        for (int a = 0; orderGoods != null && a < orderGoods.length(); a++) {
                            JSONObject goodsInfo = orderGoods.optJSONObject(a);
                            GameOrderDetail.ItemInfo goods = new GameOrderDetail.ItemInfo();
                            goods.name = goodsInfo.optString("name");
                            goodsInfo.optString("details");
                            goodsList.add(goods);
                        }
                        order.items = goodsList;
                        datas.add(order);
                    }
                }
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On page 1, a non-empty result just ends the refresh. An empty result shows the shared
        // empty layout and ends the refresh with no more data.
        if (page == 1) {
            orders.clear();
            orders = datas;
            adapter.setNewData(datas);
            if (datas.size() > 0) {
                mRefreshLayout.finishRefresh();
            } else {
                adapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                mRefreshLayout.finishRefreshWithNoMoreData();
                adapter.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended to the list. An empty page ends the load-more with no more
            // data.
            orders.addAll(datas);
            adapter.notifyDataSetChanged();
            if (datas.size() > 0) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFailure(String errorMsg, String methdName) {
        // page still holds the number of the failed request. Page 1 ends the refresh and any later
        // page ends the load-more; the page is then rolled back, so a failed page 3 leaves page at
        // 2 and the next start asks for 3 again.
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onFinish2() {
        // Uses the same page test as onFailure to end whichever indicator is active.
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Sends its argument, not the field, so callers must keep the field in step with it.
     */
    public void loadOrders(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("token", token);
        map.put("order_type", "1");
        NetKit.post2(ApiUrls.GET_SPEND_ORDER, OrderRecordActivity.this, map, "getSpendOrder");
    }

    @Override
    public void stop() {
        // The field is reset before the request, so the reply takes the page-1 replace path.
        page = 1;
        loadOrders(1);
    }

    @Override
    public void start() {
        // Pre-increment: after page 1, the first call asks for 2, and the field already holds 2
        // when the reply arrives.
        loadOrders(++page);
    }
}
