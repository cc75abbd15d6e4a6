/*
 * Shows a searchable list of transaction orders together with chips for earlier searches. onCreate
 * binds the views, loads the saved queries from the local database into chips and requests page 1
 * of the list. Typed searches and chip taps go through performSearch, which saves the query and
 * requests page 1 filtered by game_name. Every response arrives in searchCallback, which uses the
 * attach tag to decide whether to replace or append adapter rows. The visibility of the error
 * layout and the refresh layout follows whether the last fresh load returned any rows.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionHotNewLowAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import app.transaction.ui.NonScrollLayoutManager;
import app.transaction.ui.TransactionListClickListener;
import app.transaction.ui.TransactionListRefreshListener;
import app.transaction.ui.TransactionSearchEditorListener;

import model.TransactionSearchHistory;
import model.OrderBean;

import callback.ResultCallback;

public class TransactionListActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.hot_recycler)
    public RecyclerView serachRecycler;
    @BindView(R.id.smart_rec)
    public RefreshViewLayout smartRec;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.edit_text_search)
    public EditText editTextSearch;
    @BindView(R.id.flex_box_layout_hos)
    public FlexboxLayout flexBoxLayoutHos;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.img_del)
    public ImageView imgDel;
    @BindView(R.id.relative_historyList)
    public RelativeLayout relativeHistoryList;
    @BindView(R.id.tv_hot)
    public TextView tv_hot;


    /**
     * Holds the order rows. searchCallback replaces them on a fresh search and appends them on
     * load-more.
     */
    public TransactionHotNewLowAdapter adapter;
    /**
     * Log tag used by searchCallback when it prints the raw search response.
     */
    public String tag = "TransactionListActivity";

    public int page = 1;
    /**
     * Holds the last query given to performSearch, including an empty one that was rejected.
     */
    public String keyword = "";

    /**
     * Taken from DatabaseHolder in onCreate. It stores and reads TransactionSearchHistory rows, so
     * it must be set before loadSearchHistory or performSearch runs.
     */
    public DbManager dbManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracsaction_list);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);
        NonScrollLayoutManager hosgridLayout = new NonScrollLayoutManager(this);
        // The layout manager is set before the adapter so the RecyclerView can lay out rows as
        // soon as data arrives.
        serachRecycler.setLayoutManager(hosgridLayout);

        dbManager = DatabaseHolder.getDatabase();
        tv_hot.setVisibility(View.VISIBLE);

        adapter = new TransactionHotNewLowAdapter();
        serachRecycler.setAdapter(adapter);

        //主线程加载曾经的搜索历史
        loadSearchHistory();

        // The first request has no game_name, so it fetches page 1 of the unfiltered list. It uses
        // the same tag as a search, so its rows replace the adapter contents.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        NetKit.post2(ApiUrls.TRANSACTION_LIST, searchCallback, map, "getTransactionBanner");

        TransactionListClickListener clickListener = new TransactionListClickListener(this);
        tvCancel.setOnClickListener(clickListener);
        ivDelete.setOnClickListener(clickListener);
        imgDel.setOnClickListener(clickListener);
        // Pull-to-refresh and load-more each get their own listener instance. Both are built from
        // this activity.
        smartRec.refreshListener = new TransactionListRefreshListener(this); // 刷新监听器
        smartRec.setOnLoadMoreListener(new TransactionListRefreshListener(this)); // 加载更多监听器
        editTextSearch.setOnEditorActionListener(new TransactionSearchEditorListener(this));

    }




    /**
     * Handles every list request sent from this activity. The attach string picks the branch:
     * "getTransactionBanner" replaces rows and "getTransactionBannerLoadMore" appends them. Any
     * other tag is ignored.
     */
    public ResultCallback searchCallback = new ResultCallback() {
        @Override
        public final void onSuccess2(String result, String attach) {
            if (attach.equals("getTransactionBanner")) {
                CommonUtils.logDebug(tag, "搜索商品：" + result);

                JSONObject js = null;
                try {
                    js = new JSONObject(result);
                    int code = js.optInt("code");
                    // Only a code of 200 is processed. Any other code leaves the list and the
                    // spinners as they are until onFinish2 or onFailure runs.
                    if (code == 200) {
                        JSONArray list = js.optJSONObject("data").optJSONArray("list");
                        ArrayList<OrderBean> beans = new ArrayList<>();
                        // Copies each JSON entry field by field into an OrderBean. A missing key
                        // becomes an empty string through optString, or 0 through optInt for id.
                        for (int i = 0; i < list.length(); i++) {
                            OrderBean orderBean = new OrderBean();
                            orderBean.setGame_name(list.optJSONObject(i).optString("game_name"));
                            orderBean.setIntercept(list.optJSONObject(i).optString("intercept"));
                            orderBean.setIcon(list.optJSONObject(i).optString("icon"));
                            orderBean.setPrice(list.optJSONObject(i).optString("price"));
                            orderBean.setPayamount(list.optJSONObject(i).optString("payamount"));
                            orderBean.setTitle(list.optJSONObject(i).optString("title"));
                            orderBean.setCreatetime(list.optJSONObject(i).optString("createtime"));
                            orderBean.setOrdernumber(list.optJSONObject(i).optString("ordernumber"));
                            orderBean.setId(list.optJSONObject(i).optInt("id"));
                            orderBean.setGame_server(list.optJSONObject(i).optString("game_server"));
                            beans.add(orderBean);
                        }
                        // A fresh load with zero rows swaps the list for the error layout. For
                        // example, a search that matches nothing hides smartRec and shows
                        // layoutError.
                        if (list.length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartRec.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            smartRec.setVisibility(View.GONE);
                        }
                        // setNewData discards the earlier rows, so a new search never mixes with
                        // the results of an older one.
                        adapter.setNewData(beans);
                        if (smartRec != null) {
                            smartRec.finishRefresh();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (attach.equals("getTransactionBannerLoadMore")) {
                JSONObject js = null;
                try {
                    js = new JSONObject(result);
                    int code = js.optInt("code");
                    if (code == 200) {
                        JSONArray list = js.optJSONObject("data").optJSONArray("list");
                        ArrayList<OrderBean> beans = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            OrderBean orderBean = new OrderBean();
                            orderBean.setGame_name(list.optJSONObject(i).optString("game_name"));
                            orderBean.setIntercept(list.optJSONObject(i).optString("intercept"));
                            orderBean.setIcon(list.optJSONObject(i).optString("icon"));
                            orderBean.setPrice(list.optJSONObject(i).optString("price"));
                            orderBean.setPayamount(list.optJSONObject(i).optString("payamount"));
                            orderBean.setTitle(list.optJSONObject(i).optString("title"));
                            orderBean.setCreatetime(list.optJSONObject(i).optString("createtime"));
                            orderBean.setOrdernumber(list.optJSONObject(i).optString("ordernumber"));
                            orderBean.setId(list.optJSONObject(i).optInt("id"));
                            orderBean.setGame_server(list.optJSONObject(i).optString("game_server"));
                            beans.add(orderBean);
                        }
                        // An empty page means there is nothing further to load. The rows are kept,
                        // a "reached the bottom" toast is shown, and only the load-more spinner is
                        // stopped.
                        if (list.length() > 0) {
                            adapter.addData(beans);
                            if (smartRec != null) {
                                smartRec.finishLoadMore();
                            }
                        } else {
                            CommonUtils.showToast("已经到底了~");
                            if (smartRec != null) {
                                smartRec.finishLoadMore();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public final void onFinish2() {
            if (smartRec != null) {
                smartRec.finishRefresh();
                smartRec.finishLoadMore();
            }
        }

        @Override
        public final void onFailure(String msg, String attach) {
            if (smartRec != null) {
                smartRec.finishRefresh();
                smartRec.finishLoadMore();
            }
        }
    };



    /**
     * 加载存在item
     */
    public final void loadSearchHistory() {
        try {
            List<TransactionSearchHistory> historyList = dbManager.selector(TransactionSearchHistory.class)
                    .orderBy("search_time", true)
                    .findAll();
            showSearchHistory(historyList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and given the activity explicitly, so listener classes can start a search. An empty
     * query only shows a toast and sends no request. Any other query hides the history area,
     * stores the query with a timestamp, and requests page 1 filtered by game_name.
     */
    public static void performSearch(TransactionListActivity activity, String query) {
        activity.keyword = query;
        if (TextUtils.isEmpty(query)) {
            CommonUtils.showToast("请输入搜索内容");
        } else {
            activity.relativeHistoryList.setVisibility(View.GONE);
            activity.tv_hot.setVisibility(View.GONE);
            activity.flexBoxLayoutHos.setVisibility(View.GONE);
            TransactionSearchHistory history = new TransactionSearchHistory();
            history.transactionSearchContent = query;
            history.searchTime = System.currentTimeMillis();
            try {
                // The save runs before the request. A database failure is only logged, and the
                // search still goes ahead.
                activity.dbManager.saveOrUpdate(history);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // request parameters given as key/value pairs
            HashMap map = StringHelper.mapOf("page", "1", "game_name", query);
            // Uses the "getTransactionBanner" tag so the results replace the current rows instead
            // of being appended.
            NetKit.post2(ApiUrls.TRANSACTION_LIST, activity.searchCallback, map, "getTransactionBanner");

        }

    }

    /**
     * Rebuilds the history chips. Existing chips are removed first, so repeated calls do not
     * duplicate them. A null list leaves the layout untouched.
     */
    public final void showSearchHistory(List<TransactionSearchHistory> list) {
        if (list != null) {
            flexBoxLayoutHos.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                try {
                    TransactionSearchHistory history = list.get(i);
                    // Each chip is a plain TextView with the shared background, color, centering
                    // and padding of 15dp horizontally and 6dp vertically. The margins of 15 and
                    // 13 are passed as raw pixels.
                    final TextView view = new TextView(x.app());
                    view.setText(history.transactionSearchContent);
                    view.setBackgroundResource(R.drawable.search_branground_shape);
                    view.setTextColor(ContextCompat.getColor(x.app(), R.color.zi_back_3));
                    view.setGravity(Gravity.CENTER);
                    view.setTextSize(AuthUtils.getDefaultPaddingPx());
                    int paddingVerticalPx = AuthUtils.dpToPx(this, 6);
                    int paddingHorizontalPx = AuthUtils.dpToPx(this, 15);
                    ViewCompat.setPaddingRelative(view, paddingHorizontalPx, paddingVerticalPx, paddingHorizontalPx, paddingVerticalPx);
                    ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(15, 13, 15, 13);
                    view.setLayoutParams(params);
                    // Tapping a chip reruns its stored query, puts the text into the search box,
                    // hides the history area and closes the keyboard.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            performSearch(TransactionListActivity.this, history.transactionSearchContent);
                            editTextSearch.setText(history.transactionSearchContent);
                            relativeHistoryList.setVisibility(View.GONE);
                            tv_hot.setVisibility(View.GONE);
                            flexBoxLayoutHos.setVisibility(View.GONE);
                            CommonUtils.hideKeyboard(TransactionListActivity.this);
                        }
                    });
                    flexBoxLayoutHos.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If any entry throws, building stops at that entry. Chips added before it
                    // stay, and later entries are skipped.
                    return;
                }
            }


        }


    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Shows the error layout whenever the adapter is empty, including when the screen resumes
        // before the first response has arrived.
        layoutError.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
