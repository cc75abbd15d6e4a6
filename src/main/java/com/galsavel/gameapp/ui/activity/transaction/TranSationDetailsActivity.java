/*
 * Shows the details of a recharge order. The game name and corner label come from the launching
 * Intent, and the rest is fetched from the server by order number. onCreate inflates the layout,
 * binds the views, fits the status bar and calls initView. initView sets up the pay-log list,
 * fills the Intent fields, sends the detail request and wires the back and copy buttons. The reply
 * reaches requestCallback under the tag "getSpendOrderDetail", which fills the order number,
 * account, nickname, time, amount, first goods name and pay-log rows.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.RechargePayModeAdapter;

import app.transaction.ui.TransactionDetailsClickListener;

import app.util2.CommonUtils;
import app.util2.AuthUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import network.ApiUrls;
import network.NetKit;

import callback.ResultCallback;

import model.UserInfo;

import order.PayLogItem;
import order.TextBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值详情
 */
public class TranSationDetailsActivity extends BaseActivity {

    /**
     * Log tag used when the raw reply is logged.
     */
    public String tag = "TranSationDetailsActivity";
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tv_commodityName)
    public TextView tvCommodityName;
    @BindView(R.id.tv_gameName)
    public TextView tvGameName;
    @BindView(R.id.tv_rechargeAccount)
    public TextView tvRechargeAccount;
    @BindView(R.id.tv_rechargeLittle)
    public TextView tvRechargeLittle;
    @BindView(R.id.tv_orderNum)
    public TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_rechargeTime)
    public TextView tvRechargeTime;
    @BindView(R.id.tv_totalPay)
    public TextView tvTotalPay;
    /**
     * Vertical list of pay-log rows; it gets an adapter only when the reply contains pay logs.
     */
    @BindView(R.id.rec_paymode)
    public RecyclerView recPaymode;
    @BindView(R.id.tv_game_name_label)
    public TextView tv_game_name_label;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated ids up in it,
        // and binding must come before fitStatusBar, which uses statusBar.
        setContentView(R.layout.activity_tran_sation_details);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);

        initView();
    }

    private void initView() {
        tvTableTitle.setText("充值详情");
        // Without a layout manager, the RecyclerView would not lay out the adapter that the
        // callback sets later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recPaymode.setLayoutManager(layoutManager);

        // 从上一页面获取数据，更新界面

        String ordernumber = getIntent().getStringExtra("ordernumber");
        String intercept = getIntent().getStringExtra("intercept");//游戏角标
        tvGameName.setText(getIntent().getStringExtra("game_name"));
        // The label is shown only when the intercept extra is non-empty by OtherUtils.isNotEmpty,
        // and is set to GONE otherwise.
        if (OtherUtils.isNotEmpty(intercept)){
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(intercept);
        }else {
            tv_game_name_label.setVisibility(View.GONE);
        }

        // The detail reply is delivered to requestCallback, not returned here.
        getSpendOrderDetail(ordernumber);

        //监听
        TransactionDetailsClickListener listener = new TransactionDetailsClickListener(this);
        ivBack.setOnClickListener(listener);//返回
        tvCopy.setOnClickListener(listener);//复制
    }

    /**
     * Created with the activity, so it exists when initView sends the request; its methods use
     * this activity's views and tag. A switch on a null requestTag would throw
     * NullPointerException, so the network layer must pass a tag.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        /**
         * 成功
         *
         * @param result     返回结果
         * @param requestTag 请求标记
         */
        @Override
        public final void onSuccess2(String result, String requestTag) {
            //判断请求的id
            switch (requestTag) {
                case "getSpendOrderDetail":
                    CommonUtils.logDebug(tag, result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        // The raw code goes through ErrorCodeHandler, and only a handled result of
                        // 200 fills the screen; any other result leaves the layout's initial text.
                        // Missing fields read as empty strings, because optString returns "" for
                        // absent keys.
                        int handleCode = ErrorCodeHandler.handleCode(code);
                        if (handleCode == 200) {
                            //取出指定数据
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject orderInfo = data.optJSONObject("orderInfo");
                            String ordernumber = orderInfo.optString("ordernumber");
                            String game_name = orderInfo.optString("game_name");
                            String orderamount = orderInfo.optString("orderamount");
                            int status = orderInfo.optInt("status");
                            String createtime = orderInfo.optString("createtime");
                            String payamount = orderInfo.optString("payamount");
                            String nickname = orderInfo.optString("nickname");//充值昵称
                            String username = orderInfo.optString("username");//充值账号
                            // 订单商品
                            JSONArray orderGoods = orderInfo.optJSONArray("order_goods");
                            // Every goods name is collected, but only the first is shown; for
                            // example, goods named A and B display A. A missing or empty array
                            // leaves the commodity text unchanged.
                            if (orderGoods != null && orderGoods.length() > 0) {
                                List<TextBean> orderGoodsList = new ArrayList<>();
                                for (int i = 0; i < orderGoods.length(); i++) {
                                    TextBean goods = new TextBean();
                                    String name = orderGoods.optJSONObject(i).optString("name");
                                    goods.text = name;
                                    String details = orderGoods.optJSONObject(i).optString("details");
                                    orderGoodsList.add(goods);
                                }
                                tvCommodityName.setText(orderGoodsList.get(0).text);//设置充值的商品
                            }

                            // 支付日志
                            JSONArray orderPayLogs = orderInfo.optJSONArray("order_pay_logs");
                            // Each pay-log entry becomes a PayLogItem holding its pay-code name
                            // and amount, and a new RechargePayModeAdapter replaces any earlier
                            // one. With no logs, no adapter is set and the list stays empty.
                            if (orderPayLogs != null && orderPayLogs.length() > 0) {
                                ArrayList<PayLogItem> payLogList = new ArrayList<>();
                                for (int i = 0; i < orderPayLogs.length(); i++) {
                                    PayLogItem item = new PayLogItem();
                                    item.payCodeName = orderPayLogs.optJSONObject(i).optString("paycodename");
                                    item.amount = orderPayLogs.optJSONObject(i).optString("amount");
                                    String paynumber = orderPayLogs.optJSONObject(i).optString("paynumber");
                                    int payStatus = orderPayLogs.optJSONObject(i).optInt("status");
                                    String payCreateTime = orderPayLogs.optJSONObject(i).optString("createtime");

                                    payLogList.add(item);
                                }
                                //设置支付请求日志
                                RechargePayModeAdapter paymodeAdapter = new RechargePayModeAdapter(payLogList);
                                recPaymode.setAdapter(paymodeAdapter);
                            }

                            tvRechargeAccount.setText(username);//充值账号
                            tvRechargeLittle.setText(nickname);
                            tvOrderNum.setText(ordernumber);//订单编号
                            tvRechargeTime.setText(createtime);//充值时间
                            // The total shows orderamount, and the game name on screen stays the
                            // one taken from the Intent.
                            tvTotalPay.setText(orderamount);//充值金额

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * 失败
         *
         * @param error      错误
         * @param requestTag 请求标记
         */
        @Override
        public final void onFailure(String error, String requestTag) {

        }

        /**
         * 结束
         */
        @Override
        public final void onFinish2() {

        }
    };
    //充值详情
    private void getSpendOrderDetail(String ordernumber) {
        // The request is sent only when AuthUtils returns a user; otherwise nothing is sent and
        // only the Intent data is shown. The token and order number are posted under the tag that
        // the callback switches on.
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("ordernumber", ordernumber);//购买的订单号
            NetKit.post2(ApiUrls.SPEND_ORDER_DETAIL, requestCallback, params, "getSpendOrderDetail");
        }
    }


}
