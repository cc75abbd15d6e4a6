/*
 * Fragment that lists the signed-in user's sell orders with status "1", loading them from the
 * transaction-list endpoint into a vertical RecyclerView. Each request goes through NetKit.post2
 * with the shared requestCallback and a string tag, and the callback picks its branch by that tag.
 * A first-page response replaces the adapter, a load-more response appends to it, and a successful
 * delist ("setLower") response triggers a fresh first-page fetch. The bound views, the adapter and
 * userInfo are shared state that the callback reads, so views must be bound before any request is
 * sent.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iShellOut;

import android.content.Intent;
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
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionOutRecordAdapter;

import app.transaction.list.TobeAuditedOutListController;
import app.transaction.list.TobeAuditedOutRetryListener;

import callback.ResultCallback;

import model.SellOrderBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page 1 is requested again on every view creation, resume and visible-hint change, so the list is
 * rebuilt each time the fragment is shown.
 */
public class TobeauditedOutRecord extends Fragment {

    /**
     * Filled through ButterKnife.bind in onCreateView, so this and the other bound views are null
     * before then.
     */
    @BindView(R.id.rec_allout)
    public RecyclerView recAllout;
    @BindView(R.id.smart_allout)
    public RefreshViewLayout smartAllout;

    /**
     * Empty-state panel holding the icon and text below; it is shown instead of smartAllout when
     * the first page is empty, and taps on it go to TobeAuditedOutRetryListener.
     */
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;
    /**
     * Unbinder returned by ButterKnife.bind; calling unbind() nulls the view fields, which is why
     * the callback checks smartAllout for null.
     */
    public Unbinder binding;
    public int page = 1;


    /**
     * Replaced on every successful first-page response; load-more responses append to whichever
     * instance is current.
     */
    public AllTransactionOutRecordAdapter adapter;

    /**
     * The shelf listener reads this at click time and sends nothing if it is null.
     */
    public UserInfo userInfo;

    public String logTag = "TobeauditedOutRecord";

    /**
     * Does nothing when AuthUtils.getUser() gives null. Otherwise it keeps that user
     * for later shelf requests and always asks for page 1, status "1".
     */
    public final void initData() {
        // Re-read on every call, so if no user is returned userInfo becomes null, which suppresses
        // both this fetch and later delist requests.
        userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            map.put("page", "1");
            map.put("status", "1");
            // The tag routes the response to the first-page branch of requestCallback.
            NetKit.post2(ApiUrls.TRANSACTION_LIST, requestCallback, map, "getTransactionlist");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobeauditedout, null);
        // Binding has to come before initData and the listener setup, since both touch the view
        // fields.
        binding = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(linearLayoutManager);
        // The first fetch is sent here, and onResume sends another right after, so two page-1
        // requests can be in flight at once.
        initData();
        // The same controller type serves as both the pull-to-refresh and the load-more listener,
        // as two separate instances that each hold this fragment.
        smartAllout.refreshListener = new TobeAuditedOutListController(this);
        smartAllout.setOnLoadMoreListener(new TobeAuditedOutListController(this));
        layoutError.setOnClickListener(new TobeAuditedOutRetryListener(this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload; becoming hidden does nothing.
        if (isVisibleToUser) {
            initData();
        }
    }

    /**
     * Shared by every request in this fragment; the tag passed to NetKit.post2 selects the branch
     * below.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String json, String tag) {
            if (tag.equals("getTransactionlist")) {
                CommonUtils.logDebug(logTag, json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    // Any result from handleCode other than 200 skips the whole update, leaving
                    // the list and the panels as they were.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONObject data = object.optJSONObject("data");
                        JSONArray list = data.optJSONArray("list");
                        ArrayList<SellOrderBean> beans = new ArrayList<>();
                        // Missing keys fall back to org.json defaults, 0 for optInt and an empty
                        // string for optString, so an item without a price still yields a bean.
                        for (int x = 0; x < list.length(); x++) {
                            SellOrderBean bean = new SellOrderBean();
                            bean.setId(list.optJSONObject(x).optInt("id"));
                            bean.setGame_id(list.optJSONObject(x).optInt("game_id"));
                            bean.setOrdernumber(list.optJSONObject(x).optString("ordernumber"));
                            bean.setPrice(list.optJSONObject(x).optString("price"));
                            bean.setStatus(list.optJSONObject(x).optInt("status"));
                            bean.setTitle(list.optJSONObject(x).optString("title"));
                            bean.setGame_name(list.optJSONObject(x).optString("game_name"));
                            bean.setIntercept(list.optJSONObject(x).optString("intercept"));
                            bean.setIcon(list.optJSONObject(x).optString("icon"));
                            bean.setFinishtime(list.optJSONObject(x).optString("finishtime"));
                            bean.setDealtime(list.optJSONObject(x).optString("dealtime"));
                            beans.add(bean);
                        }
                        // Example: an empty list shows the panel with the no-transaction icon and
                        // its message and hides the refresh layout; a list of three items hides
                        // the panel and shows the list.
                        if (list.length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAllout.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(ivNoImage.getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAllout.setVisibility(View.GONE);
                        }
                        // A new adapter replaces the old one, dropping any items appended by
                        // earlier load-more responses.
                        adapter = new AllTransactionOutRecordAdapter(beans);
                        recAllout.setAdapter(adapter);
                        if (smartAllout != null) {
                            smartAllout.finishRefresh();
                        }
                        // A delist click posts the order id under the "setLower" tag; if that
                        // succeeds, page 1 is fetched again.
                        adapter.shelfListener = new AllTransactionOutRecordAdapter.OnShelfActionListener() {
                            @Override
                            public void onShelfAction(int id) {
                                if (userInfo == null) {
                                    return;
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("token", userInfo.token);
                                map.put("id", id + "");
                                NetKit.post2(ApiUrls.SET_LOWER, requestCallback, map, "setLower");
                            }
                        };
                        adapter.itemListener = new AllTransactionOutRecordAdapter.OnItemActionListener() {
                            @Override
                            public void onItemAction(int status, SellOrderBean item) {
                                // The clicked bean is passed whole as the "item" extra, so
                                // SellOrderBean has to be Serializable or Parcelable for putExtra
                                // to accept it.
                                startActivity(new Intent(getActivity(), TransactionWantSellUpdataActivity.class).putExtra("item", item));
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("getTransactionlistLoadMore")) {
                CommonUtils.logDebug(logTag, json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONObject data = object.optJSONObject("data");
                        JSONArray list = data.optJSONArray("list");
                        // An empty page only shows a toast; addData still runs with the empty list
                        // and the load-more indicator is still finished.
                        if (list.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<SellOrderBean> beans = new ArrayList<>();
                        for (int x = 0; x < list.length(); x++) {
                            SellOrderBean bean = new SellOrderBean();
                            bean.setId(list.optJSONObject(x).optInt("id"));
                            bean.setGame_id(list.optJSONObject(x).optInt("game_id"));
                            bean.setOrdernumber(list.optJSONObject(x).optString("ordernumber"));
                            bean.setPrice(list.optJSONObject(x).optString("price"));
                            bean.setStatus(list.optJSONObject(x).optInt("status"));
                            bean.setTitle(list.optJSONObject(x).optString("title"));
                            bean.setGame_name(list.optJSONObject(x).optString("game_name"));
                            bean.setIntercept(list.optJSONObject(x).optString("intercept"));
                            bean.setIcon(list.optJSONObject(x).optString("icon"));
                            bean.setFinishtime(list.optJSONObject(x).optString("finishtime"));
                            bean.setDealtime(list.optJSONObject(x).optString("dealtime"));
                            beans.add(bean);
                        }
                        adapter.addData(beans);
                        if (smartAllout != null) {
                            smartAllout.finishLoadMore();
                        }
                        // The listeners are attached again to the current adapter with the same
                        // behaviour as in the first-page branch.
                        adapter.shelfListener = new AllTransactionOutRecordAdapter.OnShelfActionListener() {
                            @Override
                            public void onShelfAction(int id) {
                                if (userInfo == null) {
                                    return;
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("token", userInfo.token);
                                map.put("id", id + "");
                                NetKit.post2(ApiUrls.SET_LOWER, requestCallback, map, "setLower");
                            }
                        };
                        adapter.itemListener = new AllTransactionOutRecordAdapter.OnItemActionListener() {
                            @Override
                            public void onItemAction(int status, SellOrderBean item) {
                                startActivity(new Intent(getActivity(), TransactionWantSellUpdataActivity.class).putExtra("item", item));
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("setLower")) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    // Unlike the list branches, the raw code is compared with 200 here without
                    // going through ErrorCodeHandler.
                    if (code == 200) {
                        String msg = object.optString("msg");
                        msg.equals("下架成功");
                        //下架成功刷新列表
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String tag) {
            // Both indicators are stopped whichever request failed, since the tag is not checked.
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                smartAllout.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {
            // Repeats onFailure's indicator cleanup, again without checking the tag.
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                smartAllout.finishLoadMore();
            }
        }
    };
}
