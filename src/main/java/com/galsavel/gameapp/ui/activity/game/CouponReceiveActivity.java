/*
 * Lists the coupons a user can claim for one game and keeps that list in step with the server.
 * onCreate binds the views, wires the adapter and the refresh and load-more listeners, reads the
 * game id from the intent and posts a first-page request. onResume resets page and posts the same
 * first-page request again. Every response comes back through the single callback field, which
 * branches on the flag string passed to NetKit.post2: couponList replaces the adapter's data and
 * switches the empty state, while couponListLoadMore appends. The failure and finish paths only
 * stop the refresh and load-more indicators.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.DetailsCouponAdapter;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.listener.CouponReceiveRefreshListener;
import callback.ResultCallback;
import listeners.ViewClickListener;
import model.ActivityRewardBean;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponReceiveActivity extends BaseActivity {

    /**
     * The no-data container and its text are shown together, with the refresh layout hidden,
     * whenever a first-page response carries no coupons.
     */
    @BindView(R.id.rl_nodata)
    public RelativeLayout relativeLayout;
    @BindView(R.id.tv_nodata)
    public TextView tvNodata;
    @BindView(R.id.rec_coupon)
    public RecyclerView recCoupon;
    @BindView(R.id.smart_coupon)
    public RefreshViewLayout smartCoupon;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;

    /**
     * Created once in onCreate and used by the callback: setNewData for a first-page response,
     * addData for a load-more response.
     */
    public DetailsCouponAdapter adapter;
    /**
     * Page counter that onResume sets back to 1; the requests built in this class send the literal
     * page 1 rather than this field.
     */
    public int page = 1;
    /**
     * Read from the game_id intent extra and sent with every coupon-list request built here; it is
     * null if the extra is absent or reading it throws.
     */
    public String gameId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_receive);
        // Binding must come after setContentView because the views are looked up in the layout
        // just inflated; every @BindView field is null until then.
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);
        tvTableTitle.setText("优惠券领取");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recCoupon.setLayoutManager(layoutManager);
        adapter = new DetailsCouponAdapter(new CouponReceiveRefreshListener(this));
        recCoupon.setAdapter(adapter);

        // A failure reading the extra is only logged, so the request below still goes out, with a
        // null game id.
        try {
            gameId = getIntent().getStringExtra("game_id");
        } catch (Exception e) {
            CommonUtils.logDebug("CouponReceiveActivity", e.toString());
        }

        // The user's token goes with the request, and the page is fixed to 1 here.
        UserInfo bean = AuthUtils.getUser();

        HashMap<String, String> map = new HashMap<>();
        map.put("token", bean.token);
        map.put("page", "1");
        map.put("game_id", gameId);
        // The couponList flag routes the response to the replace-the-list branch of callback.
        NetKit.post2(ApiUrls.COUPON_LIST, callback, map, "couponList");

        ViewClickListener viewClickListener = new ViewClickListener(this, 4);
        ivBack.setOnClickListener(viewClickListener);

        //刷新与加载的监听
        smartCoupon.refreshListener = new CouponReceiveRefreshListener(this);
        // The refresh layout gets one listener instance for pull-to-refresh, assigned directly to
        // its field, and a separate instance for load-more.
        smartCoupon.setOnLoadMoreListener(new CouponReceiveRefreshListener(this));
    }

    /**
     * Shared by every request this activity posts; onSuccess2 picks a branch by the flag string,
     * and a flag matching neither branch is ignored.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String flag) {
            if (flag.equals("couponList")) {
                // The refresh indicator is stopped before parsing, so it ends even when the body
                // is not valid JSON or the code is not 200.
                smartCoupon.finishRefresh();
                CommonUtils.logDebug("CouponReceiveActivity", "优惠券列表：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Only a handled code of 200 updates the list; any other code leaves the
                    // current list and visibility as they were.
                    int responseCode = ErrorCodeHandler.handleCode(code);
                    if (responseCode == 200) {
                        // A missing or non-array data field becomes an empty array, which then
                        // takes the empty-state path below.
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        ArrayList<ActivityRewardBean> dataList = new ArrayList<>();
                        // Each array element becomes one bean; missing keys fall back to
                        // org.json's opt defaults instead of throwing.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivityRewardBean dataBean = new ActivityRewardBean();
                            dataBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            dataBean.setName(jsonArray.optJSONObject(i).optString("name"));
                            dataBean.setAmount(jsonArray.optJSONObject(i).optString("amount"));
                            dataBean.setThreshold(jsonArray.optJSONObject(i).optString("threshold"));
                            dataBean.setBegintime(jsonArray.optJSONObject(i).optInt("begintime"));
                            dataBean.setClosetime(jsonArray.optJSONObject(i).optString("closetime"));
                            dataBean.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                            dataBean.setTotal(jsonArray.optJSONObject(i).optInt("total"));
                            dataBean.setStock(jsonArray.optJSONObject(i).optInt("stock"));
                            dataBean.setRange(jsonArray.optJSONObject(i).optString("range"));
                            dataBean.setReceive(jsonArray.optJSONObject(i).optInt("receive"));
                            dataBean.setReasons(jsonArray.optJSONObject(i).optString("reasons"));
                            dataBean.setCondition(jsonArray.optJSONObject(i).optString("condition"));
                            dataBean.setActivity_end_time(jsonArray.optJSONObject(i).optString("activity_end_time"));
                            dataBean.setIs_term(jsonArray.optJSONObject(i).optInt("is_term"));
                            dataList.add(dataBean);
                        }
                        // Visibility follows the array length: with 3 coupons the list shows and
                        // the no-data views hide, with 0 the list hides and the no-coupons text
                        // shows.
                        if (jsonArray.length() > 0) {
                            smartCoupon.setVisibility(View.VISIBLE);
                            relativeLayout.setVisibility(View.GONE);
                            tvNodata.setVisibility(View.GONE);
                        } else {
                            smartCoupon.setVisibility(View.GONE);
                            relativeLayout.setVisibility(View.VISIBLE);
                            tvNodata.setVisibility(View.VISIBLE);
                            tvNodata.setText("暂无可用优惠券");
                        }
                        // The parsed list replaces whatever the adapter held, including when the
                        // response is empty.
                        adapter.setNewData(dataList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (flag.equals("couponListLoadMore")) {
                // The load-more branch stops only the load-more indicator and appends to the
                // adapter rather than replacing its data.
                smartCoupon.finishLoadMore();
                CommonUtils.logDebug("CouponReceiveActivity", "优惠券加载：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    int responseCode = ErrorCodeHandler.handleCode(code);
                    if (responseCode == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        ArrayList<ActivityRewardBean> dataList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivityRewardBean dataBean = new ActivityRewardBean();
                            dataBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            dataBean.setName(jsonArray.optJSONObject(i).optString("name"));
                            dataBean.setAmount(jsonArray.optJSONObject(i).optString("amount"));
                            dataBean.setThreshold(jsonArray.optJSONObject(i).optString("threshold"));
                            dataBean.setBegintime(jsonArray.optJSONObject(i).optInt("begintime"));
                            dataBean.setClosetime(jsonArray.optJSONObject(i).optString("closetime"));
                            dataBean.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                            dataBean.setTotal(jsonArray.optJSONObject(i).optInt("total"));
                            dataBean.setStock(jsonArray.optJSONObject(i).optInt("stock"));
                            dataBean.setRange(jsonArray.optJSONObject(i).optString("range"));
                            dataBean.setReceive(jsonArray.optJSONObject(i).optInt("receive"));
                            dataBean.setReasons(jsonArray.optJSONObject(i).optString("reasons"));
                            dataBean.setCondition(jsonArray.optJSONObject(i).optString("condition"));
                            dataBean.setActivity_end_time(jsonArray.optJSONObject(i).optString("activity_end_time"));
                            dataBean.setIs_term(jsonArray.optJSONObject(i).optInt("is_term"));
                            dataList.add(dataBean);
                        }
                        // An empty page shows a no-more toast, and the empty list is still passed
                        // to addData.
                        if (jsonArray.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        adapter.addData(dataList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String flag) {
            smartCoupon.finishRefresh();
            smartCoupon.finishLoadMore();
        }

        @Override
        public void onFinish2() {
            smartCoupon.finishRefresh();
            smartCoupon.finishLoadMore();
        }
    };

    @Override
    public final void onResume() {
        super.onResume();

        page = 1;
        UserInfo bean = AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", bean.token);
        map.put("page", "1");
        map.put("game_id", gameId);
        NetKit.post2(ApiUrls.COUPON_LIST, callback, map, "couponList");
    }

    public static final int DEFAULT_FLAG = 0;

}
