/*
 * Shows the signed-in buyer's full order list in a pull-to-refresh RecyclerView and lets a row
 * action post a follow-up request for one order. initData posts page 1 to PAY_ORDER_BUY_LIST, and
 * one shared callback routes each response by its action tag. A first-page response replaces the
 * adapter and switches between list and empty state, a load-more response appends to the existing
 * adapter, and a setLowerbuy response shows the server message and, on success, reloads page 1.
 * The view fields exist only between ButterKnife.bind in onCreateView and unbind in onDestroyView,
 * so the callback checks smartAll before touching views.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iboughtit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionRecordAdapter;

import listeners.transaction.AllTransactionRefreshListener;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.OrderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import model.TradeOrderBean;
import model.UserInfo;

import callback.ResultCallback;

public class AllTransactionRecord extends Fragment {

    /**
     * Threshold compared against list and array lengths: more than zero items counts as having
     * data.
     */
    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.rec_all)
    public RecyclerView recAll;
    @BindView(R.id.smart_all)
    public RefreshViewLayout smartAll;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;
    public Unbinder unbinder;
    /**
     * Log tag used by the callback's debug output.
     */
    public String tag = "AllTransactionRecord";
    //当前用户
    public UserInfo currentUser;
    public int page = 1;


    //数据适配器
    public AllTransactionRecordAdapter adapter;

    /**
     * One callback instance serves every request this fragment sends, including the setLowerbuy
     * posts made from row clicks, so the action string passed to NetKit.post2 is what selects the
     * branch in onSuccess2.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String response, String action) {
            if (action.equals("payOrderBuyList")) {
                CommonUtils.logDebug(tag, "我买到的全部记录：" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    // Only a response whose code ErrorCodeHandler.handleCode maps to 200 is
                    // parsed; any other code leaves the list as it was.
                    if (handleCode == 200) {
                        //数据解析
                        JSONArray arrays = json.optJSONArray("data");
                        ArrayList<TradeOrderBean> orders = new ArrayList<>();
                        // Each element i is converted by OrderHelper.parseOrderInfo(arrays, i), so
                        // orders keeps the server's order.
                        for (int i = 0; i < arrays.length(); i++) {
                            orders.add(OrderHelper.parseOrderInfo(arrays, i));
                        }
                        // After onDestroyView, unbind has set the view fields to null. A late
                        // response stops here before touching any view, and so does one to a
                        // request sent from setUserVisibleHint before onCreateView.
                        if (smartAll == null) {
                            return;
                        }
                        // Example: 3 parsed orders hide the error layout and show the list; 0
                        // orders show the error layout with the no-transaction icon and text and
                        // hide the list.
                        if (orders.size() > DEFAULT_ZERO) {
                            layoutError.setVisibility(View.GONE);
                            smartAll.setVisibility(View.VISIBLE);
                        }else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAll.setVisibility(View.GONE);
                        }
                        // A fresh adapter is built for every first-page load, even an empty one,
                        // so rows appended by earlier load-more pages are dropped on refresh.
                        adapter = new AllTransactionRecordAdapter(orders);
                        recAll.setAdapter(adapter);
                        //完成刷新
                        if (smartAll != null) {
                            smartAll.finishRefresh();
                        }
                        //条目操作：提交setLowerbuy请求
                        adapter.clickListener = new AllTransactionRecordAdapter.OnActionListener() {
                            @Override
                            public final void onAction(int orderId) {
                                // The user is read at click time. Without a stored user the click
                                // sends nothing.
                                UserInfo user = AuthUtils.getUser();
                                if (user == null) {
                                    return;
                                }
                                // The request carries the stored token and the clicked order id as
                                // a decimal string, e.g. orderId 42 becomes "42"; its reply
                                // returns through this same callback as action setLowerbuy.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("token", user.token);
                                map.put("id", orderId + "");
                                NetKit.post2(ApiUrls.SET_LOWER_BUY, callback, map, "setLowerbuy");
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals("payOrderBuyListLoadMore")) {
                CommonUtils.logDebug(tag, "我买到的全部记录加载：" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    if (handleCode == 200) {
                        //数据解析
                        JSONArray arrays = json.optJSONArray("data");
                        // An empty page only adds the toast; the empty list is still appended and
                        // smartAll.finishLoadMore() still runs.
                        if (arrays.length() <= DEFAULT_ZERO) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<TradeOrderBean> orders = new ArrayList<>();
                        for (int i = 0; i < arrays.length(); i++) {
                            orders.add(OrderHelper.parseOrderInfo(arrays, i));
                        }
                        // addData appends to the adapter built by the last first-page response;
                        // the rows already shown stay in place.
                        adapter.addData(orders);
                        if (smartAll != null) {
                            smartAll.finishLoadMore();
                        }
                        // The same click handling is installed again after each appended page, so
                        // rows loaded by paging post setLowerbuy in the same way.
                        adapter.clickListener = new AllTransactionRecordAdapter.OnActionListener() {
                            @Override
                            public final void onAction(int orderId) {
                                UserInfo user = AuthUtils.getUser();
                                if (user == null) {
                                    return;
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("token", user.token);
                                map.put("id", orderId + "");
                                NetKit.post2(ApiUrls.SET_LOWER_BUY, callback, map, "setLowerbuy");
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals("setLowerbuy")) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    String msg = json.optString("msg");
                    // Both outcomes show the server's msg; only success reloads page 1 through
                    // initData, which replaces the adapter and so resets any paging.
                    if (handleCode == 200) {
                        //刷新页面
                        CommonUtils.showToast(msg);
                        initData();
                    } else {
                        CommonUtils.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public final void onFinish2() {
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }

        @Override
        public final void onFailure(String response, String action) {
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }
    };

    /**
     * Re-reads the stored user on each call; with no user nothing is sent and the current list
     * stays. The request is always for page 1 and tagged payOrderBuyList, so its response rebuilds
     * the list.
     */
    public final void initData() {
        //获取用户
        currentUser = AuthUtils.getUser();
        if (null != currentUser) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", currentUser.token);
            map.put("page", "1");
            // Only the key set is logged, not the token value.
            CommonUtils.logDebug(tag, "需要的参数：" + map.keySet());
            NetKit.post2(ApiUrls.PAY_ORDER_BUY_LIST, callback, map, "payOrderBuyList");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alltransactionrecord_layout, null);
        // Binding fills the @BindView fields, which must be set before recAll and smartAll are
        // used below; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //创建线性管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recAll.setLayoutManager(manager);
        // The first request is sent during view creation; onResume and setUserVisibleHint(true)
        // send it again, so the list reloads each time the page comes back into view.
        initData();
        //刷新与加载监听
        smartAll.refreshListener = new AllTransactionRefreshListener(this);
        // Refresh and load-more each get their own listener instance built with this fragment.
        smartAll.setOnLoadMoreListener(new AllTransactionRefreshListener(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the callback's null checks on smartAll depend on this.
        unbinder.unbind();
    }

    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load. This can run before onCreateView, in which case
        // the response is dropped at the smartAll check.
        if (isVisibleToUser) {
            initData();
        }
    }
}
