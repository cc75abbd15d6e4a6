/*
 * Shows one page of sell records that the server returns for status 5, and lets the user reload
 * the page or append further pages. onCreateView inflates the layout and binds the view fields. It
 * then starts the first-page request and hands this fragment to a refresh controller, a load-more
 * controller and a retry listener on the error panel. initData posts the request, and the shared
 * callback turns the JSON list into SellOrderBean rows. A first-page response replaces the
 * adapter, while a load-more response appends rows to the current adapter. The first-page request
 * is sent again on every onResume and whenever the fragment becomes visible, so one visit can
 * issue several identical requests.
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

import app.transaction.list.DeleteOutListController;
import app.transaction.list.DeleteOutRetryListener;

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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteOutRecord extends Fragment {


    /**
     * Passed as the log tag to CommonUtils.logDebug for every response this fragment logs.
     */
    public String tag = "DeleteOutRecord";

    @BindView(R.id.rec_allout)
    public RecyclerView recAllout;
    @BindView(R.id.smart_allout)
    public RefreshViewLayout smartAllout;
    /**
     * Holds the binding returned by ButterKnife.bind. onDestroyView sets it to null after
     * unbinding, because the binding's unbind throws IllegalStateException if it is called twice.
     */
    public Unbinder binder;
    /**
     * Re-read from AuthUtils on each initData call. While it is null, no list request is sent at
     * all.
     */
    public UserInfo user;
    public int page = 1;
    /**
     * Replaced by every first-page response. Load-more responses append to whichever instance is
     * current, so they depend on a first-page response having set it first.
     */
    public AllTransactionOutRecordAdapter adapter;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deleteout, null);
        // Must run before any bound field is used: it fills recAllout, smartAllout, layoutError,
        // ivNoImage and tvError, and it throws if the layout lacks one of those ids.
        binder = ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(manager);
        // Only starts the request. The list is filled later, when the callback receives a response
        // keyed "getTransactionlist".
        initData();
        // Two separate controller instances, both given this fragment. One is assigned straight to
        // the refresh field and the other is registered through the load-more setter.
        smartAllout.refreshListener = new DeleteOutListController(this);
        smartAllout.setOnLoadMoreListener(new DeleteOutListController(DeleteOutRecord.this));

        // A tap anywhere on the error/empty panel goes to DeleteOutRetryListener, which receives
        // this fragment.
        DeleteOutRetryListener listener=new DeleteOutRetryListener(this);
        layoutError.setOnClickListener(listener);

        return view;
    }

    /**
     * Always asks for page 1, so every call reloads the list from the start rather than continuing
     * from the page field.
     */
    public final void initData() {
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("page", "1");
            map.put("status", "5");
            // The last argument is the key that comes back as the url parameter of onSuccess2,
            // which uses it to tell a first-page response from a load-more response.
            NetKit.post2(ApiUrls.TRANSACTION_LIST, callback, map, "getTransactionlist");
        }
    }


    /**
     * One callback serves every request this fragment sends. Only the two list keys are handled,
     * and a response with any other key is ignored.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String json, String url) {
            // Views are unbound in onDestroyView, so a response arriving without a view is dropped.
            if (recAllout == null) {
                return;
            }
            if (url.equals("getTransactionlist")) {
                CommonUtils.logDebug(tag, json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    // Rows are parsed only when ErrorCodeHandler.handleCode returns 200. For any
                    // other result this branch leaves the list, the panels and the refresh
                    // indicator as they were.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray array = object.optJSONObject("data").optJSONArray("list");
                        List<SellOrderBean> beanList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean bean = new SellOrderBean();
                            // Each field is read with optInt or optString, so a missing key yields
                            // 0 or an empty string instead of throwing.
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
                            beanList.add(bean);
                        }
                        // Example: a response whose list is [] shows the panel with the
                        // no-transaction icon and the text "暂无交易记录" and hides the refresh layout.
                        // An empty adapter is still installed below.
                        if (array.length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAllout.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAllout.setVisibility(View.GONE);
                        }
                        // A fresh adapter drops every row shown before, including pages that
                        // load-more had appended.
                        adapter = new AllTransactionOutRecordAdapter(beanList);
                        recAllout.setAdapter(adapter);
                        if (smartAllout != null) {
                            smartAllout.finishRefresh();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (url.equals("getTransactionlistLoadMore")) {
                CommonUtils.logDebug(tag, json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray array = object.optJSONObject("data").optJSONArray("list");
                        // The toast warns that the page came back empty. The code still goes on to
                        // append the empty list and stop the load-more indicator.
                        if (array.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        List<SellOrderBean> beanList = new ArrayList<>();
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
                            beanList.add(bean);
                        }
                        // Appends to the adapter created by the most recent first-page response.
                        // The rows on screen then grow by the length of this page.
                        adapter.addData(beanList);
                        if (smartAllout != null) {
                            smartAllout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // Both indicators are stopped because this callback is shared and does not track which
        // gesture started the request.
        @Override
        public final void onFinish2() {
            // 停止刷新和加载状态
            if (smartAllout != null) {
                smartAllout.finishRefresh();

                smartAllout.finishLoadMore();
            }
        }

        // The url is ignored here, so a failure of either request stops both indicators in the
        // same way.
        @Override
        public final void onFailure(String error, String url) {
            // 错误也要停止刷新状态
            if (smartAllout != null) {
                smartAllout.finishRefresh();

                smartAllout.finishLoadMore();
            }
        }
    };

    /**
     * The first page is reloaded on each return to the foreground, which replaces any pages
     * appended earlier.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    /**
     * This can fire before onCreateView has bound the views. The recAllout check at the top of
     * onSuccess2 then drops any response that arrives while the views are unbound.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    /**
     * binder is checked and set to null so that a repeated onDestroyView does not reach the
     * binding's second-unbind exception.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }






}
