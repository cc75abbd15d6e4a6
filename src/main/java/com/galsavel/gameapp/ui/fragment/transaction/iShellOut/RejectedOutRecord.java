/*
 * Shows the user's sell-side transaction records with status "6" in a pull-to-refresh list.
 * initData posts a first-page request tagged "getTransactionlist", and the shared listener parses
 * the reply into SellOrderBean items. That reply replaces the adapter and switches between the
 * list and the empty-state layout. Replies tagged "getTransactionlistLoadMore" are appended to the
 * existing adapter instead, so a first-page reply must have created the adapter first. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView, after which the view fields
 * are null and callbacks must check them before use.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iShellOut;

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
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionOutRecordAdapter;

import app.transaction.list.RejectedOutListController;
import app.transaction.list.RejectedOutRetryListener;

import network.ApiUrls;
import network.NetKit;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import model.SellOrderBean;
import model.UserInfo;

import callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class RejectedOutRecord extends Fragment {

    @BindView(R.id.rec_allout)
    public RecyclerView recAllout;
    @BindView(R.id.smart_allout)
    public RefreshViewLayout smartAllout;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;

    @BindView(R.id.tv_error)
    public TextView tvError;

    /**
     * Null until the first successful first-page reply, replaced by each later one, and appended
     * to by load-more replies.
     */
    public AllTransactionOutRecordAdapter adapter;

    public int pageNo = 1;
    /**
     * Holds the binding made in onCreateView and is reset to null in onDestroyView, so a repeated
     * teardown does not unbind twice.
     */
    public Unbinder unbinder;
    /**
     * Re-read from AuthUtils on every initData call; when it is null no request is sent and the
     * screen keeps its current content.
     */
    public UserInfo user;

    public String logTag = "DeleteOutRecord";

    /**
     * Always asks for page 1, so each call is a full reload whose reply replaces the adapter
     * rather than appending to it. It runs from onCreateView, onResume and when the fragment
     * becomes visible, so one appearance of the screen can send more than one request, and each
     * reply rebuilds the list.
     */
    public final void initData() {
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("page", "1");
            //已拒绝
            params.put("status", "6");
            // The tag "getTransactionlist" is the same string onSuccess2 compares its url argument
            // against to pick the first-page branch.
            NetKit.post2(ApiUrls.TRANSACTION_LIST, listener, params, "getTransactionlist");
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_rejectedout, null);
        // Fills the @BindView fields; they stay set until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        //列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(layoutManager);
        // The request is asynchronous, so the reply may arrive after the view is gone; the null
        // checks in the listener cover that case.
        initData();
        //刷新控件滑动监听
        smartAllout.refreshListener = new RejectedOutListController(this);
        smartAllout.setOnLoadMoreListener(new RejectedOutListController(this));
        //错误页面点击监听
        layoutError.setOnClickListener(new RejectedOutRetryListener(this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from calling unbind again, which
        // the binding would reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload; this can run before onCreateView, while the
        // view fields are still null.
        if (isVisibleToUser) {
            initData();

        }
    }

    /**
     * Handles every reply for this fragment, first-page and load-more alike, telling them apart by
     * the url string.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public final void onFailure(String url, String message) {
            //关闭刷新
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                smartAllout.finishLoadMore();
            }
        }

        @Override
        public final void onSuccess2(String result, String url) {
            if (url.equals("getTransactionlist")) {
                CommonUtils.logDebug(logTag, result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Only a handled code of 200 updates the list; any other code leaves the views
                    // as they are.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    // layoutError is null once the view has been unbound, so a late reply is
                    // dropped here without touching any view.
                    if (code == 200 && layoutError != null) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray array = data.optJSONArray("list");
                        ArrayList<SellOrderBean> list = new ArrayList<>();
                        // Missing numeric fields become 0 and missing string fields become empty
                        // strings through the opt getters, so a sparse item still yields a bean.
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean bean = new SellOrderBean();
                            bean.setId(array.optJSONObject(i).optInt("id"));
                            bean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            bean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
                            bean.setPrice(array.optJSONObject(i).optString("price"));
                            bean.setStatus(array.optJSONObject(i).optInt("status"));
                            bean.setTitle(array.optJSONObject(i).optString("title"));
                            bean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            bean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            bean.setIcon(array.optJSONObject(i).optString("icon"));
                            bean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
                            bean.setDealtime(array.optJSONObject(i).optString("dealtime"));
                            bean.setAdmin_remarks(array.optJSONObject(i).optString("admin_remarks"));
                            bean.setDowntime(array.optJSONObject(i).optString("downtime"));
                            list.add(bean);
                        }
                        // For an empty list, the error layout shows the no-transaction icon and
                        // text and the refresh layout is hidden. The adapter below is still
                        // replaced, with zero items.
                        if (data.optJSONArray("list").length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAllout.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAllout.setVisibility(View.GONE);
                        }
                        //绑定列表数据适配器
                        adapter = new AllTransactionOutRecordAdapter(list);
                        recAllout.setAdapter(adapter);
                        if (smartAllout != null) {
                            smartAllout.finishRefresh();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (url.equals("getTransactionlistLoadMore")) {
                CommonUtils.logDebug(logTag, result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));

                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray array = data.optJSONArray("list");
                        // An empty page shows the toast but still falls through to addData with an
                        // empty list.
                        if (array.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<SellOrderBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean bean = new SellOrderBean();
                            bean.setId(array.optJSONObject(i).optInt("id"));
                            bean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            bean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
                            bean.setPrice(array.optJSONObject(i).optString("price"));
                            bean.setStatus(array.optJSONObject(i).optInt("status"));
                            bean.setTitle(array.optJSONObject(i).optString("title"));
                            bean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            bean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            bean.setIcon(array.optJSONObject(i).optString("icon"));
                            bean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
                            bean.setDealtime(array.optJSONObject(i).optString("dealtime"));
                            bean.setAdmin_remarks(array.optJSONObject(i).optString("admin_remarks"));
                            bean.setDowntime(array.optJSONObject(i).optString("downtime"));
                            list.add(bean);
                        }
                        // Relies on the adapter created by an earlier first-page reply; the new
                        // items are added after those already shown.
                        adapter.addData(list);
                        if (smartAllout != null) {
                            smartAllout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onFinish2() {
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                smartAllout.finishLoadMore();
            }
        }
    };
}
