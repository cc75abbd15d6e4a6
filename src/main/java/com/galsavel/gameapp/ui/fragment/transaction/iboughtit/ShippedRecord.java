/*
 * Shows the signed-in buyer's orders filtered by buy_status 2 in a pull-to-refresh RecyclerView,
 * with an empty-state layout when none come back. initData posts page 1 with that filter, and the
 * shared callback routes responses by action tag. A first-page response replaces the adapter, and
 * a load-more response appends to it. Unlike the full list, no row action is installed on the
 * adapter here. View fields exist only between bind and unbind, so the callback checks smartAll
 * before touching views.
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

import listeners.transaction.ShippedRecordRefreshListener;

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

public class ShippedRecord extends Fragment {

    @BindView(R.id.smart_all)
    public RefreshViewLayout smartAll;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.rec_all)
    public RecyclerView recAll;
    public Unbinder unbinder;
    //当前用户
    public UserInfo currentUser;
    public int page = 1;

    //数据适配器
    public AllTransactionRecordAdapter adapter;
    /**
     * All requests share this callback; the action tag given to NetKit.post2 picks the branch.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String response, String action) {
            if (action.equals("payOrderBuyListShippedRecord")) {
                CommonUtils.logDebug("ContentValues", "买家已完成：" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    // Only a code that ErrorCodeHandler.handleCode maps to 200 is parsed; other
                    // codes leave the list as it was.
                    if (handleCode == 200) {
                        //数据解析
                        JSONArray arrays = json.optJSONArray("data");
                        ArrayList<TradeOrderBean> orders = new ArrayList<>();
                        for (int i = 0; i < arrays.length(); i++) {
                            orders.add(OrderHelper.parseOrderInfo(arrays, i));
                        }
                        // Views are null after unbind and before bind, so a response arriving
                        // after onDestroyView, or before onCreateView, ends here.
                        if (smartAll == null) {
                            return;
                        }
                        // Example: 2 orders show the list and hide the error layout; 0 orders show
                        // the no-transaction icon and text instead. The adapter is rebuilt either
                        // way, dropping rows from earlier pages.
                        if (orders.size() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAll.setVisibility(View.VISIBLE);
                        }else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAll.setVisibility(View.GONE);
                        }

                        adapter = new AllTransactionRecordAdapter(orders);
                        recAll.setAdapter(adapter);
                        //完成刷新
                        if (smartAll != null) {
                            smartAll.finishRefresh();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals("payOrderBuyListShippedRecordLoadMore")) {
                CommonUtils.logDebug("ContentValues", "买家已完成加载：" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    if (handleCode == 200) {
                        //数据解析
                        JSONArray arrays = json.optJSONArray("data");
                        // On an empty page only the toast is added; the empty list is still
                        // appended and smartAll.finishLoadMore() still runs.
                        if (arrays.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<TradeOrderBean> orders = new ArrayList<>();
                        for (int i = 0; i < arrays.length(); i++) {
                            orders.add(OrderHelper.parseOrderInfo(arrays, i));
                        }
                        // Appends to the adapter set by the last first-page response.
                        adapter.addData(orders);
                        if (smartAll != null) {
                            smartAll.finishLoadMore();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public final void onFinish2() {
            // Stops both indicators, whichever is running; the null check covers calls after the
            // view is gone.
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }

        @Override
        public final void onFailure(String response, String action) {
            // A failed request stops both indicators and leaves the list unchanged.
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }
    };

    /**
     * Re-reads the stored user; with none, nothing is sent. Always requests page 1 filtered by
     * buy_status 2, tagged so that its response rebuilds the list.
     */
    public final void initData() {
        //获取用户
        currentUser = AuthUtils.getUser();
        if (null != currentUser) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", currentUser.token);
            map.put("page", "1");
            map.put("buy_status", "2");
            NetKit.post2(ApiUrls.PAY_ORDER_BUY_LIST, callback, map, "payOrderBuyListShippedRecord");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shippedrecordrecord_layout, null);
        // Must run before recAll and smartAll are used below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //创建线性管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recAll.setLayoutManager(manager);
        // Loading starts here and repeats in onResume and on setUserVisibleHint(true).
        initData();
        //刷新与加载监听
        smartAll.refreshListener = new ShippedRecordRefreshListener(this);
        // Refresh and load-more each get their own listener instance holding this fragment.
        smartAll.setOnLoadMoreListener(new ShippedRecordRefreshListener(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the callback's smartAll checks rely on this.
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
        // A load can start here before the view exists; its response is then dropped at the
        // smartAll check.
        if (isVisibleToUser) {
            initData();
        }
    }
}
