/*
 * Shows the signed-in user's sell orders, requested from TRANSACTION_LIST with a status parameter
 * of 3, in a vertical RecyclerView with pull-to-refresh and load-more. initData posts a page-one
 * request tagged "getTransactionlist" with token, page and status, and the ResultCallback in
 * listener dispatches responses by tag: page one builds a fresh adapter and
 * "getTransactionlistLoadMore" appends to it. No shelf or item callbacks are registered on the
 * adapter and no "setLower" reply is handled. initData runs on view creation, on every resume and
 * each time the page becomes visible.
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

import network.ApiUrls;
import network.NetKit;

import app.transaction.list.AlreadySoldOutListController;
import app.transaction.list.AlreadySoldOutRetryListener;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import callback.ResultCallback;

import model.SellOrderBean;
import model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlreadysoldOutRecord extends Fragment {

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

    public int pageNum = 1;
    /**
     * Set by each initData call; it is only used there to supply the request token.
     */
    public UserInfo user;
    /**
     * Replaced by each page-one response and appended to by load-more responses.
     */
    public AllTransactionOutRecordAdapter adapter;
    public Unbinder unbinder;
    public String logTag = AlreadysoldOutRecord.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_alreadysoldout is bound with the same five ids, so it must define rec_allout,
        // smart_allout, layout_error, iv_no_image and tv_error.
        View view = inflater.inflate(R.layout.fragment_alreadysoldout, null);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(manager);

        initData();
        //下拉刷新与上拉加载监听
        smartAllout.refreshListener = new AlreadySoldOutListController(this);
        smartAllout.setOnLoadMoreListener(new AlreadySoldOutListController(this));
        AlreadySoldOutRetryListener listener = new AlreadySoldOutRetryListener(this);
        layoutError.setOnClickListener(listener);

        return view;
    }

    /**
     * The url argument carries the tag passed last to NetKit.post2; each branch below compares
     * against that tag.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String url) {
            // unbind in onDestroyView nulls smartAllout, so a response that arrives after the view
            // is gone is dropped here before any view is touched.
            if (smartAllout == null) {
                return;
            }
            if (url.equals("getTransactionlist")) {
                CommonUtils.logDebug(logTag,response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a code that ErrorCodeHandler.handleCode maps to 200 is parsed; anything
                    // else leaves the current adapter in place.
                    if (ErrorCodeHandler.handleCode(jsonObject.optInt("code")) == 200) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        JSONArray array = dataObject.optJSONArray("list");
                        List<SellOrderBean> list = new ArrayList<>();
                        // Missing keys become 0 or an empty string through the opt getters;
                        // "downtime" is not read here, so these beans leave it unset.
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean sellOrderBean = new SellOrderBean();
                            sellOrderBean.setId(array.optJSONObject(i).optInt("id"));
                            sellOrderBean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            sellOrderBean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
                            sellOrderBean.setPrice(array.optJSONObject(i).optString("price"));
                            sellOrderBean.setStatus(array.optJSONObject(i).optInt("status"));
                            sellOrderBean.setTitle(array.optJSONObject(i).optString("title"));
                            sellOrderBean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            sellOrderBean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            sellOrderBean.setIcon(array.optJSONObject(i).optString("icon"));
                            sellOrderBean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
                            sellOrderBean.setDealtime(array.optJSONObject(i).optString("dealtime"));
                            sellOrderBean.setAdmin_remarks(array.optJSONObject(i).optString("admin_remarks"));
                            list.add(sellOrderBean);
                        }
                        // An empty page hides the list and shows the no-transaction icon and text;
                        // the error layout's click goes to the retry listener.
                        if (array.length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAllout.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAllout.setVisibility(View.GONE);
                        }
                        // A new adapter replaces the old one, so appended pages are discarded on
                        // each refresh; it gets no shelf or item listeners.
                        adapter = new AllTransactionOutRecordAdapter(list);
                        recAllout.setAdapter(adapter);
                        //下拉刷新完成
                        if (smartAllout != null) {
                            smartAllout.finishRefresh();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (url.equals("getTransactionlistLoadMore")) {
                CommonUtils.logDebug(logTag,response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (ErrorCodeHandler.handleCode(jsonObject.optInt("code")) == 200) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        JSONArray array = dataObject.optJSONArray("list");
                        // An empty page only adds the toast; the empty list is still appended and
                        // the indicator finished.
                        if (array.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        List<SellOrderBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean sellOrderBean = new SellOrderBean();
                            sellOrderBean.setId(array.optJSONObject(i).optInt("id"));
                            sellOrderBean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            sellOrderBean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
                            sellOrderBean.setPrice(array.optJSONObject(i).optString("price"));
                            sellOrderBean.setStatus(array.optJSONObject(i).optInt("status"));
                            sellOrderBean.setTitle(array.optJSONObject(i).optString("title"));
                            sellOrderBean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            sellOrderBean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            sellOrderBean.setIcon(array.optJSONObject(i).optString("icon"));
                            sellOrderBean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
                            sellOrderBean.setDealtime(array.optJSONObject(i).optString("dealtime"));
                            sellOrderBean.setAdmin_remarks(array.optJSONObject(i).optString("admin_remarks"));
                            list.add(sellOrderBean);
                        }
                        // Relies on a page-one response having created adapter first.
                        adapter.addData(list);
                        //上拉加载完成
                        if (smartAllout != null) {
                            smartAllout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Ends both indicators whichever request finished.
        @Override
        public void onFinish2() {
            //下拉刷新完成
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                //上拉加载完成
                smartAllout.finishLoadMore();
            }
        }

        // msg and url are not used, so the failure text is not shown to the user.
        @Override
        public void onFailure(String msg, String url) {
            //下拉刷新完成
            if (smartAllout != null) {
                // Runs both finishRefresh() and finishLoadMore() because the failing request's tag is not checked.
                smartAllout.finishRefresh();
                //上拉加载完成
                smartAllout.finishLoadMore();
            }

        }
    };

    /**
     * After unbind the bound fields are null, which the early return at the top of onSuccess2
     * depends on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reloads page one on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Sends status "3" along with the token and page "1"; with no signed-in user no request is
     * made.
     */
    public void initData() {
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("page", "1");
            // The map only takes strings, so 3 + "" yields "3".
            map.put("status", 3 + "");
            NetKit.post2(ApiUrls.TRANSACTION_LIST, listener, map, "getTransactionlist");
        }
    }

    /**
     * In a pager this can run before onCreateView; the smartAllout check in onSuccess2 then drops
     * a reply that arrives with no view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断当前页面是否可见
        if (isVisibleToUser) {
            initData();
        }
    }
}
