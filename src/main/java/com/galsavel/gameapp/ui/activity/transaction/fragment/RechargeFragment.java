/*
 * Loads the signed-in user's recharge orders into a RecyclerView inside a pull-to-refresh layout.
 * When AuthUtils returns a user, onCreateView sets a vertical layout manager and posts page 1 with
 * the token and order_type 1 to ApiUrls.SPEND_ORDER, tagged "getSpendOrder". With no user it shows
 * a toast and opens LoginVerActivity instead. The shared callback routes by method tag: the
 * first-page branch replaces the adapter and toggles the error layer, while the
 * "getSpendOrderLoadMore" branch appends to the existing adapter.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.RechargeAdapter;

import network.ApiUrls;
import network.NetKit;

import comment.CommentViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;

import model.UserInfo;

import app.transaction2.RechargeRefreshListener;

import order.GameOrderDetail;

import callback.ResultCallback;

public class RechargeFragment extends Fragment {
    @BindView(R.id.rec_transation)
    public RecyclerView recTransation;
    @BindView(R.id.smart_transation)
    public RefreshViewLayout smartTransation;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;//提示层
    public Unbinder unbinder;
    /**
     * A new adapter is built on each successful first-page response. Load-more responses append to
     * that instance and are dropped while it is still null.
     */
    public RechargeAdapter adapter;
    public String tag = "RechargeFragment";
    /**
     * Page number sent with the request. onCreateView resets it to 1, and nothing in this file
     * advances it.
     */
    public int page = 1;
    /**
     * One callback serves both first-page and load-more requests, told apart by the method tag
     * passed to NetKit.post2. onSuccess2 ignores any other tag apart from logging the body.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String body, String method) {

            CommonUtils.logDebug(tag, body);

            // The refresh spinner stops before parsing, so it stops even when the body is not
            // valid JSON.
            if (method.equals("getSpendOrder")) {
                if (smartTransation != null) {
                    smartTransation.finishRefresh();
                }
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.optInt("code");
                    // Only a code of 200, as returned by ErrorCodeHandler.handleCode, counts as
                    // success. The recTransation check skips all view updates once the view has
                    // been unbound.
                    code = ErrorCodeHandler.handleCode(code);
                    if (code == 200 && recTransation != null) {
                        JSONObject data = object.optJSONObject("data");
                        JSONArray orderArr = data.optJSONArray("orderList");
                        ArrayList<GameOrderDetail> orderList = new ArrayList<>();
                        // Each order object becomes a GameOrderDetail holding its number, amount,
                        // create time and game name. It also gets one ItemInfo per entry of
                        // order_goods, and each ItemInfo carries only its name.
                        if (orderArr != null && orderArr.length() > 0) {//解析数据

                            for (int i = 0; i < orderArr.length(); i++) {
                                JSONObject orderObj = orderArr.optJSONObject(i);
                                GameOrderDetail order = new GameOrderDetail();
                                order.orderNumber = orderObj.optString("ordernumber");//订单号
                                orderObj.optInt("game_id");//游戏id
                                order.orderAmount = orderObj.optString("orderamount");
                                orderObj.optInt("status");//状态
                                order.createTime = orderObj.optString("createtime");//时间
                                orderObj.optString("payamount");//支付金额
                                orderObj.optString("icon");//封面icon
                                orderObj.optInt("cp_id");
                                orderObj.optString("nickname");
                                order.gameName = orderObj.optString("game_name");//游戏名
                                JSONArray orderGoodsObj = orderObj.optJSONArray("order_goods");
                                ArrayList<GameOrderDetail.ItemInfo> orderGoods = new ArrayList<>();
                                for (int j = 0; j < orderGoodsObj.length(); j++) {
                                    JSONObject orderGoodObj = orderGoodsObj.optJSONObject(j);
                                    GameOrderDetail.ItemInfo good = new GameOrderDetail.ItemInfo();
                                    good.name = orderGoodObj.optString("name");//商品名称
                                    orderGoodObj.optString("details");
                                    orderGoods.add(good);
                                }
                                order.items = orderGoods;
                                orderList.add(order);
                            }
                            // A non-empty list hides the error layer and shows the list. A missing
                            // or empty orderList does the reverse, yet an adapter holding the
                            // empty list is still set below.
                            layoutError.setVisibility(View.GONE);
                            smartTransation.setVisibility(View.VISIBLE);

                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            smartTransation.setVisibility(View.GONE);
                        }
                        // Replacing the adapter means a refresh discards pages that were appended
                        // earlier.
                        adapter = new RechargeAdapter(orderList);
                        recTransation.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (method.equals("getSpendOrderLoadMore")) {
                if (smartTransation != null) {
                    // Load-more responses call finishLoadMore(), while first-page responses call finishRefresh().
                    smartTransation.finishLoadMore();
                }
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.optInt("code");
                    code = ErrorCodeHandler.handleCode(code);
                    // Here the null check is on layoutError, the one bound view this branch writes
                    // to.
                    if (code == 200 && layoutError != null) {
                        JSONObject data = object.optJSONObject("data");
                        JSONArray orderArr = data.optJSONArray("orderList");
                        ArrayList<GameOrderDetail> orderList = new ArrayList<>();
                        if (orderArr != null && orderArr.length() > 0) {//解析数据

                            for (int i = 0; i < orderArr.length(); i++) {
                                JSONObject orderObj = orderArr.optJSONObject(i);
                                GameOrderDetail order = new GameOrderDetail();
                                order.orderNumber = orderObj.optString("ordernumber");//订单号
                                orderObj.optInt("game_id");//游戏id
                                order.orderAmount = orderObj.optString("orderamount");
                                orderObj.optInt("status");//状态
                                order.createTime = orderObj.optString("createtime");//时间
                                orderObj.optString("payamount");//支付金额
                                orderObj.optString("icon");//封面icon
                                orderObj.optInt("cp_id");
                                orderObj.optString("nickname");
                                order.gameName = orderObj.optString("game_name");//游戏名
                                JSONArray orderGoodsObj = orderObj.optJSONArray("order_goods");
                                ArrayList<GameOrderDetail.ItemInfo> orderGoods = new ArrayList<>();
                                for (int j = 0; j < orderGoodsObj.length(); j++) {
                                    JSONObject orderGoodObj = orderGoodsObj.optJSONObject(j);
                                    GameOrderDetail.ItemInfo good = new GameOrderDetail.ItemInfo();
                                    good.name = orderGoodObj.optString("name");//商品名称
                                    orderGoodObj.optString("details");
                                    orderGoods.add(good);
                                }
                                order.items = orderGoods;
                                orderList.add(order);
                            }
                            // Unlike the first-page branch, an empty page leaves the error layer
                            // and the list visibility as they were.
                            layoutError.setVisibility(View.GONE);
                        }

                        // Zero parsed orders, whether the array was missing or empty, shows the
                        // toast, and addData below still receives the empty list.
                        if (orderList.size() == 0) {
                            CommonUtils.showToast("\u6ca1\u6709\u66f4\u591a\u4e86~~");
                        }
                        // With no adapter yet, for example after a failed first page, the parsed
                        // orders are dropped.
                        if (adapter != null) {
                            adapter.addData(orderList);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onFinish2() {
            // Both finishRefresh() and finishLoadMore() are called here and on failure, because either request may be the
            // one that is finishing.
            if (smartTransation != null) {
                smartTransation.finishRefresh();
                smartTransation.finishLoadMore();
            }
        }

        @Override
        public final void onFailure(String errorMsg, String method) {
            if (smartTransation != null) {
                smartTransation.finishRefresh();
                smartTransation.finishLoadMore();
            }
        }
    };

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_recharge, null);
        unbinder = ButterKnife.bind(this, view);

        // The layout is vertical and not reversed, so orders appear top to bottom in the order
        // they were parsed.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recTransation.setLayoutManager(manager);

        //获取数据
        UserInfo user = AuthUtils.getUser();
        // Resetting here makes every view creation request the first page, whatever value page
        // held before.
        page = 1;
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + page);
            // appendPutMap receives the user's token, the key "token" and params; the
            // StringBuilder and empty string passed with them are not kept here.
            CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", params, "token");
            params.put("order_type", "1");
            // The "getSpendOrder" tag sends the response to callback's first-page branch.
            NetKit.post2(ApiUrls.SPEND_ORDER, callback, params, "getSpendOrder");
        } else {
            CommonUtils.showToast("\u8bf7\u5148\u767b\u5f55");
            // Without a user no request is sent, so the list stays as inflated and callback never
            // runs for this view.
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }

        // Two separate RechargeRefreshListener instances are created: one is stored in refreshListener and one
        // is passed to setOnLoadMoreListener().
        smartTransation.refreshListener = new RechargeRefreshListener(this);
        smartTransation.setOnLoadMoreListener(new RechargeRefreshListener(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, a late response only logs its body, because every view access in callback
        // sits behind a null check on a field that unbinding clears.
        unbinder.unbind();
    }

}
