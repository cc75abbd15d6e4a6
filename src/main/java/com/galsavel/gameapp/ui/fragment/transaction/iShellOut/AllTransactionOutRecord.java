/*
 * Loads the signed-in user's sell orders from TRANSACTION_LIST into a vertical RecyclerView
 * wrapped in a layout that supports pull-to-refresh and load-more. initData posts a page-one
 * request tagged "getTransactionlist", and the one ResultCallback in listener dispatches each
 * response by that tag: page one builds a fresh adapter, "getTransactionlistLoadMore" appends to
 * it, and "setLower" toasts the server message and requests page one again. Adapter callbacks post
 * SET_LOWER for an order id or open TransactionWantSellUpdataActivity with the tapped order.
 * initData runs on view creation, on every resume and each time the page becomes visible, so page
 * one may be requested several times in a row.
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

import network.ApiUrls;
import network.NetKit;

import app.transaction.list.AllTransactionListController;
import app.transaction.list.AllTransactionRetryListener;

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

public class AllTransactionOutRecord extends Fragment {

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
     * Set by each initData call from AuthUtils.getUser(); the shelf action reads its token and
     * does nothing while it is null.
     */
    public UserInfo user;
    /**
     * Replaced by every page-one response and appended to by load-more responses, so it must exist
     * before a load-more response arrives.
     */
    public AllTransactionOutRecordAdapter adapter;
    public Unbinder unbinder;
    public String logTag = AllTransactionOutRecord.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root leaves the view unattached; the fragment system attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_allout_record, null);
        // The Unbinder is kept so onDestroyView can null the bound views; callbacks that arrive
        // later test those fields for null.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(manager);

        initData();
        //下拉刷新与上拉加载监听
        smartAllout.refreshListener = new AllTransactionListController(this);
        smartAllout.setOnLoadMoreListener(new AllTransactionListController(this));
        AllTransactionRetryListener listener = new AllTransactionRetryListener(this);
        layoutError.setOnClickListener(listener);

        return view;
    }

    /**
     * One callback serves all three requests this fragment sends; the url argument carries the tag
     * passed as the last argument of NetKit.post2, not the endpoint, and each branch below
     * compares against that tag.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String url) {
            if (url.equals("getTransactionlist")) {
                CommonUtils.logDebug(logTag,response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Rows are parsed only when ErrorCodeHandler.handleCode maps the response code
                    // to 200; any other result skips the branch and leaves the current adapter in
                    // place.
                    if (ErrorCodeHandler.handleCode(jsonObject.optInt("code")) == 200) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        JSONArray array = dataObject.optJSONArray("list");
                        List<SellOrderBean> list = new ArrayList<>();
                        // Each JSON object becomes one SellOrderBean; the opt getters turn missing
                        // keys into 0 or an empty string, so a row without "price" still appears
                        // with price "".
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
                            sellOrderBean.setDowntime(array.optJSONObject(i).optString("downtime"));
                            list.add(sellOrderBean);
                        }
                        // The response can arrive after onDestroyView has nulled the bound views
                        // or after the fragment has left its activity; parsing still finishes but
                        // nothing is shown in that case.
                        if (recAllout == null || getActivity() == null) {
                            return;
                        }
                        // An empty first page hides the refresh layout and shows the error layout
                        // with the no-transaction icon and text; tapping it goes to the retry
                        // listener registered in onCreateView.
                        if (array.length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAllout.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAllout.setVisibility(View.GONE);
                        }
                        // A new adapter replaces the old one rather than updating it, so pages
                        // appended by load-more are dropped on every page-one response.
                        adapter = new AllTransactionOutRecordAdapter(list);
                        recAllout.setAdapter(adapter);
                        //下拉刷新完成
                        if (smartAllout != null) {
                            smartAllout.finishRefresh();
                        }
                        // Posts SET_LOWER with the cached token and the order id; the reply comes
                        // back into this same callback under the tag "setLower".
                        adapter.shelfListener = new AllTransactionOutRecordAdapter.OnShelfActionListener() {
                            @Override
                            public void onShelfAction(int id) {
                                if (user == null) {
                                    return;
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("token", user.token);
                                // The parameter map holds strings, so the int id is concatenated
                                // into text, e.g. 42 becomes "42".
                                map.put("id", id + "");
                                NetKit.post2(ApiUrls.SET_LOWER, listener, map, "setLower");
                            }
                        };
                        // Opens the edit activity with the whole order as the "item" extra, so
                        // SellOrderBean must match one of Intent's Serializable or Parcelable
                        // putExtra overloads.
                        adapter.itemListener = new AllTransactionOutRecordAdapter.OnItemActionListener() {
                            @Override
                            public void onItemAction(int position, SellOrderBean sellOrderBean) {
                                startActivity(new Intent(getActivity(), TransactionWantSellUpdataActivity.class)
                                        .putExtra("item", sellOrderBean)
                                );
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Load-more pages are parsed field by field as above but appended with addData instead
            // of replacing the adapter.
            if (url.equals("getTransactionlistLoadMore")) {
                CommonUtils.logDebug(logTag,response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (ErrorCodeHandler.handleCode(jsonObject.optInt("code")) == 200) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        JSONArray array = dataObject.optJSONArray("list");
                        // An empty page only adds the toast; the empty list is still appended and
                        // the load-more indicator still finished.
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
                            sellOrderBean.setDowntime(array.optJSONObject(i).optString("downtime"));
                            list.add(sellOrderBean);
                        }
                        // addData works on the adapter built by the last page-one response, which
                        // must already have been handled.
                        adapter.addData(list);
                        //上拉加载完成
                        if (smartAllout != null) {
                            smartAllout.finishLoadMore();
                        }
                        // The same two listeners are assigned again on the existing adapter,
                        // replacing the equivalent ones set by the page-one branch.
                        adapter.shelfListener = new AllTransactionOutRecordAdapter.OnShelfActionListener() {
                            @Override
                            public void onShelfAction(int id) {
                                if (user == null) {
                                    return;
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("token", user.token);
                                map.put("id", id + "");
                                NetKit.post2(ApiUrls.SET_LOWER, listener, map, "setLower");
                            }
                        };
                        adapter.itemListener = new AllTransactionOutRecordAdapter.OnItemActionListener() {
                            @Override
                            public void onItemAction(int position, SellOrderBean sellOrderBean) {
                                startActivity(new Intent(getActivity(), TransactionWantSellUpdataActivity.class)
                                        .putExtra("item", sellOrderBean)
                                );
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Whatever the code, the server's msg is toasted and page one reloaded, so the list
            // shows the order's state after the shelf call.
            if (url.equals("setLower")){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 200) {
                        CommonUtils.showToast(jsonObject.optString("msg"));
                        initData();
                    } else {
                        CommonUtils.showToast(jsonObject.optString("msg"));
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Finishes both the refresh and load-more indicators without checking which request ended,
        // so neither stays active.
        @Override
        public void onFinish2() {
            //下拉刷新完成
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                //上拉加载完成
                smartAllout.finishLoadMore();
            }
        }

        // Ends both indicators the same way; msg and url are not used here.
        @Override
        public void onFailure(String msg, String url) {
            //下拉刷新完成
            if (smartAllout != null) {
                smartAllout.finishRefresh();
                //上拉加载完成
                smartAllout.finishLoadMore();
            }
        }
    };

    /**
     * Reloads page one on every resume, including the return from the activity an item tap opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Reads the current user on each call; with no user nothing is requested and the views keep
     * what they show. It always asks for page "1", so it resets the list rather than continuing
     * it.
     */
    public void initData() {
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("page", "1");
            NetKit.post2(ApiUrls.TRANSACTION_LIST, listener, map, "getTransactionlist");
        }
    }

    /**
     * unbind nulls every bound view, which is why later callbacks test smartAllout and recAllout
     * before use.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * In a pager this can run before onCreateView; the request still goes out, and the null check
     * in the page-one branch drops a reply that arrives with no view.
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
