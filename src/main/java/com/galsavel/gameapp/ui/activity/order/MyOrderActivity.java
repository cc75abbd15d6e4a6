/*
 * Shows the signed-in user's spend orders in a list with pull-to-refresh and load-more, and with
 * error and no-network layouts that retry when tapped. initData posts page 1 and load-more posts
 * the next page to the same endpoint. Each request carries a tag, and onSuccess2 and onFailure use
 * that tag to tell a first-page reply from an extra page. parseOrders turns each reply into
 * OrderItem rows. The shared page field is reset by initData, raised by load-more and lowered
 * again when a load-more fails.
 */
package com.galsavel.gameapp.ui.activity.order;

import app.callbacks.Startable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;
import com.galsavel.gameapp.ui.activity.mine.adapter.MyOrderAdapter;

import app.setting.OrderItem;

import comment.CommentViewUtils;

import network.ApiUrls;
import network.NetKit;

import model.UserInfo;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivityTwo {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.layout_net)
    public RelativeLayout layoutNet;
    /**
     * Rebuilt on every non-empty first-page reply; load-more rows are appended to it and are
     * dropped while it is still null.
     */
    public MyOrderAdapter orderAdapter;
    /**
     * One-based number of the last page requested.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the @BindView fields from the activity's views, so this has to come
        // after super.onCreate; the fields stay null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTableTitle.setText("我的订单");
        StatusBarUtils.fitStatusBar(this, statusBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The starting views depend on connectivity: with a network the list is shown, and without
        // one only layoutNet is shown; layoutError starts hidden in both cases.
        if (CommonUtils.isNetworkAvailable(MyOrderActivity.this)) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            layoutNet.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.GONE);
            layoutNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Resetting here makes pull-to-refresh and the retry layouts always restart from the first
        // page.
        page = 1;
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            // appendPutMap receives the user's token and the map, with the key "token", before the
            // map is posted.
            comment.CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", map, "token");
            // The "getSpendOrder" tag sends the reply down the first-page branches of onSuccess2
            // and onFailure.
            NetKit.post2(ApiUrls.GET_SPEND_ORDER, MyOrderActivity.this, map, "getSpendOrder");
        } else CommonUtils.showToast("请先登录");
    }

    @Override
    public void initListener() {
        // Refresh reuses initData, so it fetches page 1 again and replaces the adapter.
        smartRefreshLayout.refreshListener = () -> initData();
        // 加载下一页
        smartRefreshLayout.setOnLoadMoreListener(new Startable() {
            @Override
            public void start() {
                // The page number goes up before the request is sent, and onFailure takes it back.
                // For example, if page 3 fails, page returns to 2 and the next pull asks for 3
                // again.
                page++;
                UserInfo user = AuthUtils.getUser();
                if (user != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "" + page);
                    comment.CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", map, "token");
                    // The "getSpendOrderMore" tag sends the reply down the append branches.
                    NetKit.post2(ApiUrls.GET_SPEND_ORDER, MyOrderActivity.this, map, "getSpendOrderMore");
                } else CommonUtils.showToast("请先登录");
            }
        });
        ivBack.setOnClickListener(v -> finish());
        // One listener serves both retry layouts and reloads page 1. The layouts are hidden again
        // only when a non-empty first page comes back.
        View.OnClickListener retryClickListener = v -> {
            switch (v.getId()) {
                case R.id.layout_net:
                case R.id.layout_error:
                    initData();
                    break;
            }
        };
        layoutError.setOnClickListener(retryClickListener);
        layoutNet.setOnClickListener(retryClickListener);
    }

    @Override
    public void onSuccess2(String result, String methdName) {
        if (methdName.equals("getSpendOrder")) {
            smartRefreshLayout.finishRefresh();
            CommonUtils.logDebug("MyOrderActivity", "我的订单数据：" + result);
            List<OrderItem> datas = parseOrders(result);
            // An empty or unparsable first page replaces the list with layoutError, and layoutNet
            // keeps whatever visibility it had.
            if (datas.size() > 0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                layoutNet.setVisibility(View.GONE);
                // A new adapter replaces the old one, so a refresh drops every page appended
                // before it.
                orderAdapter = new MyOrderAdapter(datas);
                recyclerView.setAdapter(orderAdapter);
            } else {
                smartRefreshLayout.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
            }
        }
        if (methdName.equals("getSpendOrderMore")) {
            smartRefreshLayout.finishLoadMore();
            CommonUtils.logDebug("MyOrderActivity", "我的订单加载更多数据：" + result);
            List<OrderItem> datas = parseOrders(result);
            // A non-empty page is appended. An empty page only shows the end-of-list toast and
            // leaves page at its raised value.
            if (datas.size() > 0) {
                if (orderAdapter != null) {
                    orderAdapter.addData(datas);
                }
            } else {
                CommonUtils.showToast("已经到底啦~");
            }
        }
    }

    @Override
    public void onFinish2() {

    }

    @Override
    public void onFailure(String errorMsg, String methdName) {
        // On failure the refresh or load-more indicator is stopped, and the first-page path leaves
        // the visible layouts unchanged.
        if (methdName.equals("getSpendOrder")) {
            smartRefreshLayout.finishRefresh();
        }
        if (methdName.equals("getSpendOrderMore")) {
            smartRefreshLayout.finishLoadMore();
            // Takes back the increment made before the request, so the same page is asked for
            // again next time.
            page--;
        }
    }

    /**
     * Turns a response body into order rows. The list comes back empty when handleCode does not
     * return 200, when orderList is missing or empty, or when a JSONException is thrown; callers
     * read an empty list as no data.
     */
    public List<OrderItem> parseOrders(String result) {
        List<OrderItem> itemList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            int statusCode = ErrorCodeHandler.handleCode(code);
            if (statusCode == 200) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                JSONArray orderList = dataObject.optJSONArray("orderList");
                if (orderList != null && orderList.length() > 0) {
                    for (int i = 0; i < orderList.length(); i++) {
                        JSONObject info = orderList.optJSONObject(i);
                        OrderItem order = new OrderItem();
                        // Each row copies ordernumber, game_name, orderamount, status, createtime,
                        // nickname and icon. The opt getters give "" or 0 for any missing key.
                        order.orderNumber = info.optString("ordernumber");
                        order.gameName = info.optString("game_name");
                        order.orderAmount = info.optString("orderamount");
                        order.status = info.optInt("status");
                        order.createTime = info.optString("createtime");
                        info.optString("payamount");
                        order.nickname = info.optString("nickname");
                        order.icon = info.optString("icon");
                        JSONArray orderGoods = info.optJSONArray("order_goods");
                        if (orderGoods != null && orderGoods.length() > 0) {
                            List<OrderItem.OrderGoods> orderGoodsList = new ArrayList<>();
                            for (int a = 0; a < orderGoods.length(); a++) {
                                OrderItem.OrderGoods goods = new OrderItem.OrderGoods();
                                JSONObject goodsInfo = orderGoods.optJSONObject(a);
                                goodsInfo.optString("name");
                                goodsInfo.optString("details");
                                orderGoodsList.add(goods);
                            }
                        }
                        itemList.add(order);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemList;
    }
}
