/*
 * Shows a buyer's pending trade order passed in through the Intent, with a five-minute payment
 * countdown measured from the order's creation time. onCreate reads the TradeOrderBean and starts
 * a CountdownTimer with a CountdownListener. It then fills the text and icon views and wires the
 * copy, back, cancel and pay handlers; onDestroy cancels the timer. requestCallback handles the
 * "setLowerbuy" reply and closes the page when the handled code is 200.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ActivityStack;
import app.util2.CountdownTimer;
import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

import app.image.ImageLoader;

import app.transaction.ui.BuyerDetailsClickListener;
import app.transaction.ui.CountdownListener;
import app.transaction.ui.SetLowerBuyClickHandler;
import app.transaction.ui.PayAgainClickHandler;

import model.TradeOrderBean;

import callback.ResultCallback;

/**
 * 交易详情（购买者）
 */

public class TransactionBuyerDetailsActivity extends BaseActivity {
    public String tag = "TransactionBuyerDetailsActivity";
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_minute)
    public TextView tvMinute;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_gameName)
    public TextView tvGameName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;
    @BindView(R.id.tv_payPrice)
    public TextView tvPayPrice;
    @BindView(R.id.tv_paddingPay)
    public TextView tvPaddingPay;
    @BindView(R.id.tv_orderaccount)
    public TextView tvOrderaccount;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_agameName)
    public TextView tvAgameName;
    @BindView(R.id.tv_Nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_gameservice)
    public TextView tvGameservice;
    @BindView(R.id.tv_roleName)
    public TextView tvRoleName;
    @BindView(R.id.tv_orderTime)
    public TextView tvOrderTime;
    @BindView(R.id.btn_Cancel)
    public TextView btnCancel;
    @BindView(R.id.btn_play)
    public TextView btnPlay;
    @BindView(R.id.tv_hour)
    public TextView tvHour;

    /**
     * Read from the "item" extra; the caller must put a TradeOrderBean there, or the cast fails.
     */
    public TradeOrderBean orderItem;//接收实体类
    /**
     * Copied from orderItem in onCreate, so it is set only once the page has been created.
     */
    public int orderId;//传入id
    /**
     * Stays null when a time cannot be parsed, which is why onDestroy checks it.
     */
    private CountdownTimer countdownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_buyer_details);
        ButterKnife.bind(this);

        ActivityStack.getInstance().push(this);
        Log.e("跳转","交易详情");
        //获取实体类
        Intent intent = getIntent();
        orderItem = (TradeOrderBean) intent.getSerializableExtra("item");

        //判断时间
        //获取服务器的下单时间
        String createtime = orderItem.getCreatetime();
        // The current time is formatted and parsed back with the same pattern, which drops its
        // milliseconds; for example, 10:00:05.870 becomes 10:00:05. Both times are read in the
        // device's default time zone, so diff is a whole number of seconds expressed in
        // milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date(System.currentTimeMillis()));
        CommonUtils.logDebug(tag, "获取的时间：下单的时间：" + createtime + "当前时间" + time);
        Date createTime;
        Date nowTime;
        try {
            nowTime = format.parse(time);
            createTime = format.parse(createtime);
            // For example, created at 10:00:00 and read at 10:03:20 gives a diff of 200000 ms,
            // leaving 100000 ms of the window.
            long diff = nowTime.getTime() - createTime.getTime();
            CommonUtils.logDebug(tag, "时间差：" + diff);
            // The window is 5 * 60 * 1000 = 300000 ms, so the example starts at 150000 ms (2 min
            // 30 s). This page keeps its own timer for onDestroy to cancel.
            countdownTimer = new CountdownTimer((5 * 60 * 1000) - diff, new CountdownListener(this));
            countdownTimer.start();//开始倒计时
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //解析实体类
        orderId = orderItem.getId();
        String icon = orderItem.getIcon();
        String title = orderItem.getTitle();
        String price = orderItem.getPrice();
        String payamount = orderItem.getPayamount();
        String ordernumber = orderItem.getOrdernumber();
        String orderNumberNO = orderItem.getOrdernumberno();
        String gameName = orderItem.getGame_name();
        String nickname = orderItem.getNickname();
        String gameServer = orderItem.getGame_server();
        String roleName = orderItem.getRole_name();

        ImageLoader.loadRounded(icon, ivIcon, 20);//游戏图标
        tvTitle.setText(title);
        tvGameName.setText(gameName);
        // The price string is shown with a yuan sign in the price, pay-price and pending-payment
        // lines; for example, "30" appears as "¥ 30" in the first two and as "¥30" at the end of
        // the third.
        tvPrice.setText("¥ " + price);
        tvPayamount.setText(payamount);
        tvPayPrice.setText("¥ " + price);
        tvPaddingPay.setText("待付款   ¥" + price);
        tvOrderaccount.setText(orderNumberNO);//订单编号
        tvAgameName.setText(gameName);//游戏名
        tvNickname.setText(nickname);
        tvGameservice.setText(gameServer);
        tvRoleName.setText(roleName);//角色
        tvOrderTime.setText(createtime);//下单时间

        //点击事件
        BuyerDetailsClickListener listener = new BuyerDetailsClickListener(this);
        tvCopy.setOnClickListener(listener);//复制
        ivBack.setOnClickListener(listener);//返回
        btnCancel.setOnClickListener(new SetLowerBuyClickHandler(this));//取消
        btnPlay.setOnClickListener(new PayAgainClickHandler(this));//立即支付

    }

    @Override
    public final void onDestroy() {
        // Cancels the timer this page started, before the page is torn down.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only replies tagged "setLowerbuy" are handled. As a field, it exists from construction
     * onward, and a null tag would throw NullPointerException in the switch.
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
            switch (requestTag) {
                case "setLowerbuy":

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        // The server's msg is toasted in both cases; only a handled code of 200
                        // also closes the page with finish. Malformed JSON is printed and shows no
                        // toast.
                        int handleCode = ErrorCodeHandler.handleCode(code);
                        String msg = jsonObject.optString("msg");
                        if (handleCode == 200) {
                            CommonUtils.showToast(msg);
                            finish();
                        }else{
                            CommonUtils.showToast(msg);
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
}
