/*
 * Shows the signed-in user's purchase orders with buy_status 1 in a pull-to-refresh list, and lets
 * the user cancel one of them. initData posts the page-1 query to PAY_ORDER_BUY_LIST with the
 * shared callback. The callback tells replies apart by their flag string: a page-1 reply rebuilds
 * the adapter, a load-more reply appends to it, and a successful cancel runs initData again.
 * ButterKnife fills the view fields in onCreateView and clears them in onDestroyView, so a late
 * reply checks them for null first. initData runs on view creation, on every resume and whenever
 * the page becomes visible, and each page-1 reply replaces the whole list.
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

import callback.ResultCallback;

import listeners.transaction.ToBePaidRecordRefreshListener;

import network.ApiUrls;
import network.NetKit;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;

import model.TradeOrderBean;
import model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我买到的待支付交易记录
 */
public class ToBenPaidRecord extends Fragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * Tag passed to CommonUtils.logDebug when the callback logs raw reply bodies.
     */
    public String logTag = "ToBenPaidRecord";

    @BindView(R.id.smart_all)
    public RefreshViewLayout smartAll;//刷新控件
    @BindView(R.id.rec_all)
    public RecyclerView recAll;//数据
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;//当异常时显示的布局
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;//当异常时的图片
    @BindView(R.id.tv_error)
    public TextView tvError;//当异常时显示的错误文字
    /**
     * A page-1 reply builds a new adapter each time; load-more replies append to the current one,
     * so they rely on a page-1 reply having been handled first.
     */
    public AllTransactionRecordAdapter adapter;

    public int page = 1;

    /**
     * Read again from AuthUtils on each initData call; when it is null, initData sends no request.
     */
    public UserInfo user;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView nulls the bound view
     * fields, and the callback checks those fields before it touches views.
     */
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Inflated with a null root, so the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tobepaidrecord_layout, null);
        // Binding has to come before the next lines, because they use recAll and smartAll.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false);
        recAll.setLayoutManager(linearLayoutManager);
        // First page-1 request; it is sent before the listeners below are attached, and its reply
        // arrives through callback.
        initData();
        // Pull-to-refresh uses the public field and load-more uses the setter; each gets its own
        // listener built with this fragment.
        smartAll.refreshListener = new ToBePaidRecordRefreshListener(this);
        smartAll.setOnLoadMoreListener(new ToBePaidRecordRefreshListener(this));
        return view;
    }

    /**
     * One callback serves every request this fragment sends, including cancel requests made from
     * adapter rows; replies are routed by flag.
     */
    public ToBenPaidRecordCallback callback = new ToBenPaidRecordCallback();

    /**
     * An inner class, so it can read the fragment's view fields and call initData; its flag checks
     * must match the flags passed to NetKit.post2.
     */
    public class ToBenPaidRecordCallback implements ResultCallback {
        @Override
        public void onSuccess2(String resultJson, String flag) {
            // Page-1 reply from initData: the list is rebuilt from scratch.
            if (flag.equals("payOrderBuyListToBenPaidRecord")) {
                CommonUtils.logDebug(logTag, "我买到的待支付记录：" + resultJson);
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    int code = jsonObject.optInt("code");
                    // Rows are read only when handleCode maps the reply code to 200; any other
                    // result leaves the list as it was.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        ArrayList<TradeOrderBean> result = new ArrayList<>();
                        // Each entry is copied field by field into a TradeOrderBean; for a missing
                        // key, optInt and optString return a default value and do not throw.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TradeOrderBean stock = new TradeOrderBean();
                            stock.setId(jsonArray.optJSONObject(i).optInt("id"));
                            stock.setOrdernumberno(jsonArray.optJSONObject(i).optString("ordernumberno"));
                            stock.setOrdernumber(jsonArray.optJSONObject(i).optString("ordernumber"));   ///交易单号
                            stock.setTrp_id(jsonArray.optJSONObject(i).optInt("trp_id"));
                            stock.setBuy_status(jsonArray.optJSONObject(i).optInt("buy_status"));
                            stock.setUser_id(jsonArray.optJSONObject(i).optInt("user_id"));
                            stock.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            stock.setNickname(jsonArray.optJSONObject(i).optString("nickname"));
                            stock.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            stock.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            stock.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            stock.setFinishtime(jsonArray.optJSONObject(i).optString("finishtime"));
                            stock.setPrice(jsonArray.optJSONObject(i).optString("price"));
                            stock.setPayamount(jsonArray.optJSONObject(i).optString("payamount"));
                            stock.setPaymoney(jsonArray.optJSONObject(i).optString("paymoney"));
                            stock.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            stock.setRole_name(jsonArray.optJSONObject(i).optString("role_name"));
                            stock.setGame_server(jsonArray.optJSONObject(i).optString("game_server"));
                            stock.setSeltime(jsonArray.optJSONObject(i).optString("seltime"));
                            result.add(stock);
                        }
                        // Views are unbound after onDestroyView, so the reply is dropped then.
                        if (smartAll == null) {
                            return;
                        }
                        // Example: a data array with three orders shows the list and hides the
                        // error layout; an empty array hides the list and shows the no-transaction
                        // icon and text.
                        if (result.size() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAll.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAll.setVisibility(View.GONE);
                        }
                        // The new adapter replaces the old one, so rows added by earlier load-more
                        // replies are dropped.
                        adapter = new AllTransactionRecordAdapter(result);
                        recAll.setAdapter(adapter);

                        if (smartAll != null) {
                            smartAll.finishRefresh();
                        }

                        // Cancel action for a row: posts SET_LOWER_BUY with the token and the
                        // row's trp_id through the same callback, tagged setLowerbuy.
                        adapter.clickListener = new AllTransactionRecordAdapter.OnActionListener() {
                            @Override
                            public void onAction(int trp_id) {
                                //取消订单
                                    UserInfo user = AuthUtils.getUser();
                                    // The user is read again when the row is tapped; with no
                                    // signed-in user the tap does nothing.
                                    if (user == null) {
                                        return;
                                    }
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("token", user.token);
                                    params.put("id", trp_id+"");
                                    NetKit.post2(ApiUrls.SET_LOWER_BUY, callback, params, "setLowerbuy");
                            }
                        };
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed, and the list stays as it was.
                    e.printStackTrace();
                }
            } else if (flag.equals("payOrderBuyListToBenPaidRecordLoadMore")) {
                // Load-more reply: its rows are appended to the current adapter instead of
                // replacing the list.
                CommonUtils.logDebug(logTag, "我买到的全部记录加载：" + resultJson);
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    int code = jsonObject.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // An empty page shows a toast, but the steps below still run with an empty
                        // list, so the load-more indicator is still stopped.
                        if (jsonArray.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<TradeOrderBean> result = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            TradeOrderBean stock = new TradeOrderBean();
                            stock.setId(jsonArray.optJSONObject(i).optInt("id"));
                            stock.setOrdernumberno(jsonArray.optJSONObject(i).optString("ordernumberno"));
                            stock.setOrdernumber(jsonArray.optJSONObject(i).optString("ordernumber"));   ///交易单号
                            stock.setTrp_id(jsonArray.optJSONObject(i).optInt("trp_id"));
                            stock.setBuy_status(jsonArray.optJSONObject(i).optInt("buy_status"));
                            stock.setUser_id(jsonArray.optJSONObject(i).optInt("user_id"));
                            stock.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            stock.setNickname(jsonArray.optJSONObject(i).optString("nickname"));
                            stock.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            stock.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            stock.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            stock.setFinishtime(jsonArray.optJSONObject(i).optString("finishtime"));
                            stock.setPrice(jsonArray.optJSONObject(i).optString("price"));
                            stock.setPayamount(jsonArray.optJSONObject(i).optString("payamount"));
                            stock.setPaymoney(jsonArray.optJSONObject(i).optString("paymoney"));
                            stock.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            stock.setRole_name(jsonArray.optJSONObject(i).optString("role_name"));
                            stock.setGame_server(jsonArray.optJSONObject(i).optString("game_server"));
                            stock.setSeltime(jsonArray.optJSONObject(i).optString("seltime"));
                            result.add(stock);
                        }
                        // Appends to the adapter built by the most recent page-1 reply.
                        adapter.addData(result);
                        if (smartAll != null) {
                            smartAll.finishLoadMore();
                        }
                        // The cancel listener is set again here and behaves the same as in the
                        // page-1 branch.
                        adapter.clickListener = new AllTransactionRecordAdapter.OnActionListener() {
                            @Override
                            public void onAction(int trp_id) {
                                //取消订单
                                UserInfo user = AuthUtils.getUser();
                                if (user == null) {
                                    return;
                                }
                                HashMap<String, String> params = new HashMap<>();
                                params.put("token", user.token);
                                params.put("id", trp_id+"");
                                NetKit.post2(ApiUrls.SET_LOWER_BUY, callback, params, "setLowerbuy");
                            }
                        };
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(flag.equals("setLowerbuy")){

                try {

                    // Reply to a cancel request sent from a row.
                    JSONObject jsonObject = new JSONObject(resultJson);
                    int code = jsonObject.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        String msg = jsonObject.optString("msg");
                        // Only the exact message 取消成功 counts as success: it is shown as a toast
                        // and initData requests page 1 again, whose reply rebuilds the list; any
                        // other message is ignored.
                        if(msg.equals("取消成功")){
                            CommonUtils.showToast(msg);
                            initData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFinish2() {
            // Stops both indicators whichever request finished; smartAll is null once the view has
            // been unbound.
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String resultJson, String flag) {
            // On failure nothing is shown to the user; only the indicators are stopped, under the
            // same null check.
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }
    }

    /**
     * Always requests page 1 with buy_status 1, whatever the page field holds; with no signed-in
     * user nothing is sent and the list keeps its content.
     */
    public final void initData() {
        user = AuthUtils.getUser();
        if(user!=null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("page", "1");
            params.put("buy_status", "1");
            NetKit.post2(ApiUrls.PAY_ORDER_BUY_LIST, callback, params, "payOrderBuyListToBenPaidRecord");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so a reply that arrives later finds smartAll null and
        // returns early.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen fetches page 1 again.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when this page is marked visible; this can happen before onCreateView, and in
        // that case the reply finds smartAll null and is dropped.
        if (isVisibleToUser) {
            initData();
        }
    }

}
