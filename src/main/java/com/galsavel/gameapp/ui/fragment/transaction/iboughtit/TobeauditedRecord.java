/*
 * Shows the signed-in user's purchase orders with buy_status 3 in a pull-to-refresh list. initData
 * posts the page-1 query to PAY_ORDER_BUY_LIST with the shared callback. The callback tells
 * replies apart by flag: a page-1 reply rebuilds the adapter and a load-more reply appends to it.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView, so late replies
 * check for missing views first. initData runs on view creation, on every resume and whenever the
 * page becomes visible, and this fragment sets no row action on the adapter.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iboughtit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import listeners.transaction.ToBeAuditedRecordRefreshListener;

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
 * 我买到的已取消交易记录
 */
public class TobeauditedRecord extends Fragment {

    /**
     * Tag passed to CommonUtils.logDebug when raw reply bodies are logged.
     */
    public String logTag = "TobeauditedRecord";

    /**
     * Bound from ll_notfiy; because this binding is required, the layout must contain that id.
     */
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy;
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
     * A page-1 reply builds a new adapter each time; the load-more branch appends to the current
     * one, so it relies on a page-1 reply having been handled first.
     */
    public AllTransactionRecordAdapter adapter;

    public int page = 1;

    /**
     * Read again from AuthUtils on each initData call; when it is null, no request is sent.
     */
    public UserInfo user;
    /**
     * Handle from ButterKnife.bind; unbinding it in onDestroyView nulls the view fields that the
     * callback checks.
     */
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Inflated with a null root; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_tobeauditedrecord_layout, null);
        // Binding has to come before the next lines, because they use recAll and smartAll.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false);
        recAll.setLayoutManager(linearLayoutManager);
        // First page-1 request, sent before the listeners below are attached.
        initData();
        // Pull-to-refresh uses the public field and load-more uses the setter, each with its own
        // listener built with this fragment.
        smartAll.refreshListener = new ToBeAuditedRecordRefreshListener(this);
        smartAll.setOnLoadMoreListener(new ToBeAuditedRecordRefreshListener(this));
        return view;
    }




    /**
     * One callback serves every request this fragment sends; replies are routed by flag.
     */
    public TobeauditedRecordCallback callback = new TobeauditedRecordCallback();

    /**
     * An inner class, so it can reach the fragment's views; its flag checks must match the flags
     * given to NetKit.post2.
     */
    public class TobeauditedRecordCallback implements ResultCallback {
        @Override
        public void onSuccess2(String resultJson, String flag) {
            // Page-1 reply from initData: the list is rebuilt from scratch.
            if (flag.equals("payOrderBuyListcancel")) {
                CommonUtils.logDebug(logTag, "我买到的取消全部记录：" + resultJson);
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    int code = jsonObject.optInt("code");
                    // Rows are read only when handleCode maps the reply code to 200; otherwise the
                    // list is left as it was.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        ArrayList<TradeOrderBean> result = new ArrayList<>();
                        // Each entry is copied into a TradeOrderBean; for a missing key, optInt
                        // and optString return a default and do not throw.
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
                        // Stops here if the view was unbound or the fragment has left its
                        // activity, because the steps below use recAll and getActivity.
                        if (recAll == null || getActivity() == null) {
                            return;
                        }
                        // Example: two orders show the list and hide the error layout; an empty
                        // data array hides the list and shows the no-transaction icon and text.
                        if(result.size()>0){
                            layoutError.setVisibility(View.GONE);
                            smartAll.setVisibility(View.VISIBLE);
                        }else{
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
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed, and the list stays unchanged.
                    e.printStackTrace();
                }
            } else if (flag.equals("payOrderBuyListcancelLoadMore")) {
                // Load-more reply: its rows are appended to the current adapter.
                CommonUtils.logDebug(logTag, "我买到的取消的全部记录加载：" + resultJson);
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    int code = jsonObject.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // An empty page shows a toast, and the steps below still run with an empty
                        // list, so the load-more indicator is stopped.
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
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {
            // Stops both indicators whichever request finished; the null check covers a view that
            // has already been unbound.
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String resultJson, String flag) {
            // On failure only the indicators are stopped; nothing is shown to the user.
            if (smartAll != null) {
                smartAll.finishRefresh();
                smartAll.finishLoadMore();
            }
        }
    }

    /**
     * Always requests page 1 with buy_status 3, whatever the page field holds; with no signed-in
     * user nothing is sent.
     */
    public final void initData() {
        user = AuthUtils.getUser();
        if(user!=null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("page", "1");
            params.put("buy_status", "3");
            NetKit.post2(ApiUrls.PAY_ORDER_BUY_LIST, callback, params, "payOrderBuyListcancel");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so a reply that arrives later fails the recAll check
        // and returns early.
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
        // Reloads when this page is marked visible; if that happens before onCreateView, recAll is
        // null and the reply is dropped.
        if (isVisibleToUser) {
            initData();
        }
    }
}
