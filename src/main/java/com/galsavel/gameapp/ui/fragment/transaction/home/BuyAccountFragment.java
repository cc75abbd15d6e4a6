/*
 * Shows a screen for buying accounts: a vertical marquee of recent trades sits above a
 * pull-to-refresh list of orders. onCreateView sends two POST requests to fill them. Both requests
 * share one RequestCallback, which tells the responses apart by the method tag given to
 * NetKit.post2. It then rebuilds the marquee rows through createMarqueeItem, replaces the list
 * with a first page, or appends a further page. Paging, refresh, scroll and click handling go to
 * listener objects that receive this fragment and so can use its public fields. The view fields
 * exist only between binding in onCreateView and unbinding in onDestroyView, so the callback
 * null-checks them before use.
 */
package com.galsavel.gameapp.ui.fragment.transaction.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import callback.ResultCallback;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionHotNewLowAdapter;
import com.galsavel.gameapp.ui.views.VerticalMarqueeLayout;

import app.transaction.BuyAccountScrollListener;
import app.transaction.ChooseListClickListener;
import app.transaction.BuyAccountPagingCallback;
import app.transaction.ScrollableLinearLayoutManager;
import app.transaction.TransactionClickHandler;
import app.util2.AppContextHolder;
import app.util2.CommonUtils;
import model.OrderBean;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyAccountFragment extends Fragment {

    /**
     * Its refresh and load-more indicators are stopped by the callback after list responses,
     * failures and onFinish2.
     */
    @BindView(R.id.smart_transaction)
    public RefreshViewLayout smartRefreshTransaction;
    @BindView(R.id.rec_transaction)
    public RecyclerView recTransaction;

    @BindView(R.id.tv_choose_list)
    public TextView tvChooseList;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.iv_release)
    public TextView ivRelease;

    /**
     * Serves as the start index of every parse loop and as the bound of the non-empty checks. Any
     * value other than 0 would skip items or treat small lists as empty.
     */
    public final static int DEFAULT_CODE = 0;

    public String TAG = "BuyAccountFragment";

    /**
     * Created in onCreateView before any request is posted, so it exists when a list response
     * arrives. First-page responses go through setNewData and load-more responses through addData.
     */
    public TransactionHotNewLowAdapter adapter;

    @BindView(R.id.marquee_root)
    public VerticalMarqueeLayout marquee_root;

    public Unbinder unbinder;

    /**
     * Public paging state starting at 1, the same page value the first list request in
     * onCreateView sends as a literal.
     */
    public int page = 1;

    /**
     * Public order type starting at 1, matching the literal order_type of the first list request.
     */
    public int orderType = 1;

    /**
     * Only one instance is used for all three request tags, so every branch of onSuccess2 runs on
     * this same object.
     */
    public RequestCallback callback = new RequestCallback();

    /**
     * Handles the responses of the marquee and transaction list requests.
     */
    public class RequestCallback implements ResultCallback {
        /**
         * Chooses a branch by the tag passed to NetKit.post2. A tag that matches none of the three
         * branches is ignored.
         */
        @Override
        public final void onSuccess2(String string, String method) {
            if (method.equals("payOrderAppRoll")) {
                CommonUtils.logDebug(TAG, "最新交易跑马灯：" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    // Only code 200 updates the marquee, and only while the fragment has its
                    // activity and bound views. Otherwise, or on a JSON parse error, the current
                    // rows stay in place.
                    if (code == 200 && getActivity() != null && marquee_root != null) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        ArrayList<View> viewList = new ArrayList<>();
                        // Builds one row per array entry, in server order, from game_name and
                        // price. optString turns a missing field into an empty string, and
                        // createMarqueeItem then leaves that row's price view unchanged.
                        for (int i = DEFAULT_CODE; i < jsonArray.length(); i++) {
                            String gameName = jsonArray.optJSONObject(i).optString("game_name");
                            jsonArray.optJSONObject(i).optString("title");
                            View marqueeView = createMarqueeItem(BuyAccountFragment.this, inflater, marquee_root,
                                    gameName, jsonArray.optJSONObject(i).optString("price"));
                            viewList.add(marqueeView);
                        }
                        // An empty data array still reaches this call, with an empty row list.
                        marquee_root.setViewList(viewList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (method.equals("getTransactionHotNewLow")) {
                StringHelper.logResponse("请求的热门或最新或最低价格数据", string, TAG);
                // The indicators are stopped before parsing, so they end even when the body is not
                // valid JSON. The null check covers a response that arrives after onDestroyView
                // has cleared the field.
                if (smartRefreshTransaction != null) {
                    smartRefreshTransaction.finishRefresh();
                    smartRefreshTransaction.finishLoadMore();
                }

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Copies each entry field by field into an OrderBean. optString gives an
                        // empty string and optInt gives 0 for an absent key.
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                        ArrayList<OrderBean> headHotNewLowBeanList = new ArrayList<>();
                        for (int i = DEFAULT_CODE; i < jsonArray.length(); i++) {
                            OrderBean headHotNewLowBean = new OrderBean();
                            headHotNewLowBean.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            headHotNewLowBean.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            headHotNewLowBean.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            headHotNewLowBean.setPrice(jsonArray.optJSONObject(i).optString("price"));
                            headHotNewLowBean.setPayamount(jsonArray.optJSONObject(i).optString("payamount"));
                            headHotNewLowBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            headHotNewLowBean.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            headHotNewLowBean.setOrdernumber(jsonArray.optJSONObject(i).optString("ordernumber"));
                            headHotNewLowBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            headHotNewLowBean.setGame_server(jsonArray.optJSONObject(i).optString("game_server"));
                            headHotNewLowBeanList.add(headHotNewLowBean);
                        }
                        // A first page with no items keeps the rows already shown instead of
                        // clearing the list.
                        if (headHotNewLowBeanList.size() > DEFAULT_CODE) {
                            adapter.setNewData(headHotNewLowBeanList);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (method.equals("getTransactionHotNewLowLoadMore")) {
                // Parses exactly like the first-page branch; only the way the result reaches the
                // adapter differs.
                StringHelper.logResponse("请求的热门或最新或最低价格 加载更多的数据", string, TAG);
                if (smartRefreshTransaction != null) {
                    smartRefreshTransaction.finishRefresh();
                    smartRefreshTransaction.finishLoadMore();
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                        ArrayList<OrderBean> headHotNewLowBeanList = new ArrayList<>();
                        for (int i = DEFAULT_CODE; i < jsonArray.length(); i++) {
                            OrderBean headHotNewLowBean = new OrderBean();
                            headHotNewLowBean.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            headHotNewLowBean.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            headHotNewLowBean.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            headHotNewLowBean.setPrice(jsonArray.optJSONObject(i).optString("price"));
                            headHotNewLowBean.setPayamount(jsonArray.optJSONObject(i).optString("payamount"));
                            headHotNewLowBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            headHotNewLowBean.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            headHotNewLowBean.setOrdernumber(jsonArray.optJSONObject(i).optString("ordernumber"));
                            headHotNewLowBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            headHotNewLowBean.setGame_server(jsonArray.optJSONObject(i).optString("game_server"));
                            headHotNewLowBeanList.add(headHotNewLowBean);
                        }
                        // A non-empty page is appended after the existing rows. An empty page
                        // leaves the list as it is and shows the no-more toast instead.
                        if (headHotNewLowBeanList.size() > DEFAULT_CODE) {
                            adapter.addData(headHotNewLowBeanList);
                        } else {
                            CommonUtils.showToast("没有更多了~");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Only stops the indicators. No message is shown, and the list and marquee keep their
         * current content.
         */
        @Override
        public final void onFailure(String errMsg, String method) {
            if (smartRefreshTransaction != null) {
                smartRefreshTransaction.finishRefresh();
                smartRefreshTransaction.finishLoadMore();
            }
        }

        @Override
        public final void onFinish2() {
            if (smartRefreshTransaction != null) {
                smartRefreshTransaction.finishRefresh();
                smartRefreshTransaction.finishLoadMore();
            }
        }
    }

    /**
     * The layout is inflated without a parent and bound. The list and adapter are then set up
     * before the requests go out, so the list branches of the callback always find adapter set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_buy_account, null);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new ScrollableLinearLayoutManager(getActivity());
        recTransaction.setLayoutManager(linearLayoutManager);
        adapter = new TransactionHotNewLowAdapter();
        recTransaction.setAdapter(adapter);


        // Latest transactions for the marquee
        HashMap<String, String> param1 = new HashMap<>();
        // Sent with an empty parameter map; the reply is handled by the payOrderAppRoll branch of
        // the callback.
        NetKit.post2(ApiUrls.PAY_ORDER_APP_ROLL, callback, param1, "payOrderAppRoll");

        // First page of the transaction list
        HashMap<String, String> param = new HashMap<>();
        // The first list request asks for page 1 with order type 1 and is tagged
        // getTransactionHotNewLow, so its reply replaces the adapter data rather than appending.
        param.put("page", "1");
        param.put("order_type", "1");
        NetKit.post2(ApiUrls.TRANSACTION_HOT_NEW_LOW, callback, param, "getTransactionHotNewLow");

        // A single handler instance serves both the search area and the release button.
        TransactionClickHandler transactionClickHandler = new TransactionClickHandler(this);
        rlSearch.setOnClickListener(transactionClickHandler);
        ivRelease.setOnClickListener(transactionClickHandler);
        tvChooseList.setOnClickListener(new ChooseListClickListener(this));

        // Two separate BuyAccountPagingCallback instances are created: one is stored in refreshListener and the
        // other is passed to v.
        smartRefreshTransaction.refreshListener = new BuyAccountPagingCallback(this);
        smartRefreshTransaction.setOnLoadMoreListener(new BuyAccountPagingCallback(this));
        recTransaction.addOnScrollListener(new BuyAccountScrollListener(this));

        return view;
    }

    /**
     * unbind sets every bound view field to null, and the null checks in RequestCallback rely on
     * that when a response arrives late. Setting unbinder to null makes a repeated call skip
     * unbind, which would otherwise throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Builds one marquee row showing the game name and its price.
     */
    public static View createMarqueeItem(BuyAccountFragment fragment, LayoutInflater inflater,
            VerticalMarqueeLayout layout, String gameName, String price) {
        // Falls back to an inflater from the fragment's activity when none is given; the callback
        // always passes its own.
        if (inflater == null){
            inflater = LayoutInflater.from(fragment.getActivity());
        }
        // Passing layout as the parent gives the row its layout params, while false keeps it
        // unattached until setViewList receives it.
        View marqueeView = inflater.inflate(R.layout.item_marquee_layout, layout, false);
        TextView marquee_name = marqueeView.findViewById(R.id.marquee_name);
        TextView marquee_money = marqueeView.findViewById(R.id.marquee_money);
        marquee_name.setText(gameName);
        // A null or empty price leaves marquee_money with whatever text the row layout defines.
        if (!TextUtils.isEmpty(price)) {
            // Prefixes the fullwidth yen sign U+FFE5, so price "88" becomes "￥88" with the sign at
            // index 0.
            price = StringHelper.concat("\uffe5", price);
            SpannableString spannableString = new SpannableString(price);
            // Currency sign drawn at 10sp and bold
            int px = (int) (10 * AppContextHolder.getAppContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
            // Converts sp to px with rounding. For a scaledDensity of 3.0, 10 * 3.0 + 0.5 = 30.5,
            // which truncates to 30 px.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(px);
            // Both spans cover only [0, 1), the sign. EXCLUSIVE_EXCLUSIVE keeps them from
            // spreading to text inserted at either edge.
            spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marquee_money.setText(spannableString);
        }
        return marqueeView;
    }

}
