/*
 * Shows a finished trade order to its buyer. It reads a TradeOrderBean passed in the launching
 * Intent under the key "item" and copies its fields into the bound views, including the purchased
 * account's name and password. Views are bound by ButterKnife after the layout is set, so the
 * order of steps in onCreate matters. Clicks go to two listener classes built with this activity.
 * One BuyerCompletedClickListener is created for each integer code from 0 to 3, each on a
 * different view, and the game id is kept in a public field.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.image.ImageLoader;

import app.transaction.ui.BuyerCompletedClickListener;

import app.transaction.ui.BuyerCompletedCopyListener;

import model.TradeOrderBean;

public class TransactionBuyerDetailsCompletedActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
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
    @BindView(R.id.tv_finishTime)
    public TextView tv_finishTime;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;

    @BindView(R.id.trade_detail_account_see)
    public AppCompatImageView trade_detail_account_see;

    @BindView(R.id.trade_detail_account)
    public MaterialTextView trade_detail_account;

    @BindView(R.id.trade_detail_account_copy)
    public AppCompatImageView trade_detail_account_copy;

    @BindView(R.id.trade_detail_account_foreground)
    public View trade_detail_account_foreground;

    @BindView(R.id.trade_detail_psw)
    public MaterialTextView trade_detail_psw;

    @BindView(R.id.trade_detail_psw_copy)
    public AppCompatImageView trade_detail_psw_copy;

    @BindView(R.id.trade_detail_psw_foreground)
    public View trade_detail_psw_foreground;

    @BindView(R.id.game_download_action)
    public Button game_download_action;

    public boolean dataLoaded = false;
    public String TAG = "TransactionBuyerDetailsCompletedActivity";

    // gameID
    public String gameId;

    /**
     * 初始化
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // ids in the content view. Binding first would fail on every required view.
        setContentView(R.layout.activity_transaction_choose_games_completed);
        ButterKnife.bind(this);
        // The Intent must carry a TradeOrderBean under "item". If the extra is absent, the cast
        // yields null and the first getter call below throws.
        TradeOrderBean item = (TradeOrderBean) getIntent().getSerializableExtra("item");

        String icon = item.getIcon();
        String title = item.getTitle();
        String price = item.getPrice();
        String payamount = item.getPayamount();
        item.getOrdernumber();
        String orderaccountno = item.getOrdernumberno();

        String gm = item.getGame_name();
        String nickname = item.getNickname();
        String gs = item.getGame_server();
        String role_name = item.getRole_name();

        String createtime = item.getCreatetime();
        String finishtime = item.getFinishtime();

        ImageLoader.loadRounded(icon, ivIcon, 20);
        tvTitle.setText(title);
        tvGameName.setText(gm);
        // Prices get a yen sign prefix, so a price of "30" becomes "¥ 30". The same price fills
        // the unit price, paid price and summary lines, while payamount is shown as given.
        tvPrice.setText("¥ " + price);
        tvPayamount.setText(payamount);
        tvPayPrice.setText("¥ " + price);
        // The summary label is the paid-amount text followed by the price, e.g. "实付款   ¥30" for a
        // price of "30".
        tvPaddingPay.setText("实付款   ¥" + price);
        tvOrderaccount.setText(orderaccountno);
        tvAgameName.setText(gm);
        tvNickname.setText(nickname);
        tvGameservice.setText(gs);
        tvRoleName.setText(role_name);
        tvOrderTime.setText(createtime);
        tv_finishTime.setText(finishtime);

        //账号
        trade_detail_account.setText(item.getUsername());
        //密码
        trade_detail_psw.setText(item.getAccount_password());

        //游戏ID
        gameId = item.getGame_id();

        // 监听
        BuyerCompletedCopyListener completedCopyListener = new BuyerCompletedCopyListener(this);
        // The back arrow and the copy text share one listener instance, so that listener has to
        // tell the two apart by the clicked view.
        ivBack.setOnClickListener(completedCopyListener);
        tvCopy.setOnClickListener(completedCopyListener);

        // Each code gets its own listener instance: 0 on the account-see icon, 1 on the account
        // copy icon, 2 on the password copy icon and 3 on the download button.
        BuyerCompletedClickListener completedClickListener0 = new BuyerCompletedClickListener(this, 0);
        trade_detail_account_see.setOnClickListener(completedClickListener0);

        BuyerCompletedClickListener completedClickListener1 = new BuyerCompletedClickListener(this, 1);
        trade_detail_account_copy.setOnClickListener(completedClickListener1);

        BuyerCompletedClickListener completedClickListener2 = new BuyerCompletedClickListener(this, 2);
        trade_detail_psw_copy.setOnClickListener(completedClickListener2);

        BuyerCompletedClickListener completedClickListener3 = new BuyerCompletedClickListener(this, 3);
        game_download_action.setOnClickListener(completedClickListener3);

    }



}
