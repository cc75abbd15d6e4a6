/*
 * Shows the user's sell-side transaction records with status "4" in a pull-to-refresh list.
 * initData posts a first-page request tagged "getTransactionlist", and the callback parses the
 * reply into SellOrderBean items. That reply replaces the adapter and switches between the list
 * and the empty-state layout. Replies tagged "getTransactionlistLoadMore" are appended to the
 * existing adapter, so a first-page reply must have created it first. ButterKnife binds the views
 * in onCreateView and onDestroyView unbinds them, leaving the view fields null for any late reply.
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

import app.transaction.list.TobePaidOutListController;
import app.transaction.list.TobePaidOutRetryListener;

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

public class TobePaidOutRecord extends Fragment {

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
     * Holds the binding made in onCreateView; onDestroyView unbinds it.
     */
    public Unbinder unbinder;
    /**
     * Re-read from AuthUtils on every initData call; when it is null no request is sent and the
     * list keeps its current content.
     */
    public UserInfo user;
    public String logTag = "AllTransactionOutRecord";

    /**
     * Always requests page 1, so each call is a full reload whose reply replaces the adapter. It
     * runs from onCreateView, onResume and when the fragment becomes visible, so a single
     * appearance can send several requests, and each reply rebuilds the list.
     */
    public final void initData() {
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("page", "1");
            params.put("status", "4");
            // The tag "getTransactionlist" is the string onSuccess2 compares its url argument
            // against to choose the first-page branch.
            NetKit.post2(ApiUrls.TRANSACTION_LIST, callback, params, "getTransactionlist");
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_allout_record, null);
        unbinder = ButterKnife.bind(this, view);
        //列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(layoutManager);
        // The reply arrives asynchronously and may find the view gone; the guard in onSuccess2
        // handles that.
        initData();
        //刷新控件滑动监听
        smartAllout.refreshListener = new TobePaidOutListController(this);
        smartAllout.setOnLoadMoreListener(new TobePaidOutListController(this));
        // Tapping the error or empty layout hands control to the retry listener with this
        // fragment.
        layoutError.setOnClickListener(new TobePaidOutRetryListener(this));
        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload; this may happen before onCreateView, while the
        // view fields are still null.
        if (isVisibleToUser) {
            initData();

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a fresh binding, and a binding can be unbound only once; a
        // second unbind of the same one throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Handles every reply for this fragment, first-page and load-more, telling them apart by the
     * url string.
     */
    public ResultCallback callback = new ResultCallback() {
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
                    // Only a handled code of 200 updates the list; other codes leave the screen
                    // unchanged.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray array = data.optJSONArray("list");
                        ArrayList<SellOrderBean> list = new ArrayList<>();
                        // Missing numeric fields become 0 and missing strings become empty through
                        // the opt getters, so a sparse item still produces a bean.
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
                        // Checked after parsing but before any view work: a null smartAllout means
                        // the view has been unbound, and a null activity would break getResources
                        // below. In either case the reply is dropped.
                        if (smartAllout == null || getActivity() == null) {
                            return;
                        }
                        // For an empty list, the error layout shows the no-transaction icon and
                        // text and the refresh layout is hidden. The adapter is still replaced,
                        // with zero items.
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
                        // An empty page shows the toast but still reaches addData with an empty
                        // list.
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
                        // Relies on the adapter created by an earlier first-page reply and adds
                        // the new items after those already shown.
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
