/*
 * Shows a pending-payment screen for one order and counts down the time left to pay. onCreate
 * binds the views and registers the activity on the shared activity stack. It may then show a
 * TransactionSellDialog, and it fills every field from the OrderBean and the strings in the
 * launching intent. The time left is five minutes from the order's creation time, and onDestroy
 * cancels the timer started for it. Back, copy and pay clicks are handled by listener classes that
 * each receive this activity.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.image.ImageLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.rebate.ui.TransactionPopCheckListener;
import app.rebate.ui.CountdownListener;
import app.rebate.ui.CopyOrderAccountListener;
import app.rebate.ui.PayButtonListener;

import app.util2.ActivityStack;
import app.util2.PrefsStore;
import app.util2.CommonUtils;
import app.util2.CountdownTimer;

import order.OrderBean;

import app.dialog.TransactionSellDialog;

public class WaitingPayActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_minute)
    public TextView tvMinute;
    @BindView(R.id.tv_second)
    public TextView tvSecond;

    @BindView(R.id.btn_play)
    public TextView btnPlay;

    @BindView(R.id.tv_Orderaccount)
    public TextView tvOrderaccount;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;

    @BindView(R.id.tv_payPrice)
    public TextView tvPayPrice;
    @BindView(R.id.tv_paddingPay)
    public TextView tvPaddingPay;
    @BindView(R.id.tv_agame_name)
    public TextView tvAgameName;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_gameservice)
    public TextView tvGameservice;
    @BindView(R.id.tv_role_name)
    public TextView tvRoleName;
    @BindView(R.id.tv_orderTime)
    public TextView tvOrderTime;
    @BindView(R.id.root_view)
    public LinearLayout rootView;

    /**
     * prefs and day are set together in onCreate. day holds today's day of the month, from 1 to
     * 31, and is compared with a stored value to decide whether the dialog appears.
     */
    public PrefsStore prefs;
    public String TAG = "WaitingPayActivity";
    public int day;

    public TransactionSellDialog dialog;
    public OrderBean orderItem;
    public String createtime,orderNumber;
    private CountdownTimer countdownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_pay);
        ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);

        if (prefs == null) {
            prefs = new PrefsStore(this);

            Calendar cale = Calendar.getInstance();
            day = cale.get(Calendar.DAY_OF_MONTH);
        }
        // The dialog is shown unless the stored TransactionIsPop value equals today's day of the
        // month. For example, a stored 14 suppresses it on the 14th, but the same 14 shows it
        // again on the 15th.
        if (prefs.readInt("TransactionIsPop") != day) {
            dialog = new TransactionSellDialog(this, R.drawable.icon_ibuyer);
            dialog.show();
            dialog.checkBox.setOnCheckedChangeListener(new TransactionPopCheckListener(this));
        }


        // The intent must carry the order under "item". If it is absent, orderItem is null and the
        // first getter call below throws.
        orderItem = (OrderBean) getIntent().getSerializableExtra("item");
        orderNumber = getIntent().getStringExtra("ordernumberno");

        CommonUtils.logDebug(TAG,"获取的订单号(下单的)："+orderNumber);
        // createtime must be in the yyyy-MM-dd HH:mm:ss form parsed by the countdown below;
        // otherwise the parse fails and no timer starts.
        createtime = getIntent().getStringExtra("createtime");
        tvOrderTime.setText(createtime);
        String icon = orderItem.getIcon();

        String title = orderItem.getTitle();
        String price = orderItem.getPrice();
        String payamount = orderItem.getPayamount();
        orderItem.getOrdernumber();
        String game_name = orderItem.getGame_name();
        String nickname = orderItem.getNickname();
        String game_server = orderItem.getGame_server();
        String role_name = orderItem.getRole_name();


        // A null or empty icon URL skips loading and leaves the image view as laid out.
        if (icon!=null && !icon.isEmpty()){
            ImageLoader.loadRounded(icon, ivIcon, 20);
        }



        tvTitle.setText(title);
        tvGameName.setText(game_name);
        tvPrice.setText("¥ " + price);
        tvPayamount.setText(payamount);
        tvPayPrice.setText("¥ " + price);
        tvPaddingPay.setText("待付款   ¥" + price);
        tvOrderaccount.setText(orderNumber);
        tvAgameName.setText(game_name);
        tvNickname.setText(nickname);
        tvGameservice.setText(game_server);
        tvRoleName.setText(role_name);


        /**
         * 设置倒计时
         * */
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String curTime = createtime;
        // Formatting the current time and parsing it back drops its milliseconds, so diff is
        // always whole seconds. For example, created 10:00:00 and now 10:02:00.750 gives 120000.
        String time1 = sdf.format(curDate);
        CommonUtils.logDebug(TAG, "获取的时间：下单的时间：" + curTime + "当前时间" + time1);
        Date beginTime = null;
        try {
            // endTime holds the order's creation time and beginTime the current time, so diff is
            // the time elapsed since the order was placed.
            Date endTime = sdf.parse(curTime);
            beginTime = sdf.parse(time1);
            long diff = beginTime.getTime() - endTime.getTime();
            CommonUtils.logDebug(TAG, "时间差：" + diff);

            // 300000 ms is five minutes, and the remaining time is that minus the time elapsed.
            // For example, an order created 2 minutes ago gives 300000 - 120000 = 180000 ms. The
            // timer is kept by this activity so onDestroy can cancel it.
            countdownTimer = new CountdownTimer(300000 - diff, new CountdownListener(this));
            countdownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        /**
         * 点击事件
         */
        CopyOrderAccountListener clickListener = new CopyOrderAccountListener(this);
        //返回的点击事件
        ivBack.setOnClickListener(clickListener);
        btnPlay.setOnClickListener(new PayButtonListener(this));
        tvCopy.setOnClickListener(clickListener);
    }

    @Override
    public final void onDestroy() {
        // Cancels the timer this activity started, before the activity is torn down.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
