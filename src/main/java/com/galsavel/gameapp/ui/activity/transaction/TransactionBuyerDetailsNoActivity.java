/*
 * Shows a cancelled trade order to its buyer. It reads a TradeOrderBean from the launching Intent
 * under "item" and copies its fields into ButterKnife-bound views. A seltime row is shown or
 * hidden depending on the bean's seltime value. Back and copy clicks both go to one
 * BuyerNoDetailsClickListener built with this activity.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.image.ImageLoader;

import app.transaction.ui.BuyerNoDetailsClickListener;

import model.TradeOrderBean;

public class TransactionBuyerDetailsNoActivity extends BaseActivity {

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
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R.id.ll_seltTime)
    public LinearLayout llSeltTime;
    @BindView(R.id.tv_seltTime)
    public TextView tvSeltTime;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before binding, since ButterKnife resolves the annotated ids in the
        // content view.
        setContentView(R.layout.activity_transaction_buyer_details_no);
        ButterKnife.bind(this);
        // An Intent without a TradeOrderBean under "item" gives null here, and the getters below
        // then throw.
        TradeOrderBean item = (TradeOrderBean) getIntent().getSerializableExtra("item");
        String icon = item.getIcon();
        String title = item.getTitle();
        String price = item.getPrice();
        String payamount = item.getPayamount();
        item.getOrdernumber();
        String gm = item.getGame_name();
        String nickname = item.getNickname();
        String gs = item.getGame_server();
        String role_name = item.getRole_name();
        String createtime = item.getCreatetime();
        String orderaccountno = item.getOrdernumberno();
        String sl=item.getSeltime();

        ImageLoader.loadRounded(icon, ivIcon, 20);
        tvTitle.setText(title);
        tvGameName.setText(gm);
        tvPrice.setText("¥ " + price);
        tvPayamount.setText(payamount);
        tvPayPrice.setText("¥ " + price);
        // The summary line is the cancelled text followed by the price, e.g. "已取消   ¥30" for a
        // price of "30".
        tvPaddingPay.setText("已取消   ¥" + price);
        tvOrderaccount.setText(orderaccountno);
        tvAgameName.setText(gm);
        tvNickname.setText(nickname);
        tvGameservice.setText(gs);
        tvRoleName.setText(role_name);
        tvOrderTime.setText(createtime);

        // A seltime of "0" hides the whole row. Any other value, e.g. "2", shows the row with that
        // text. A null seltime makes this call throw, since equals is invoked on it.
        if(sl .equals("0")){
            llSeltTime.setVisibility(View.GONE);
        }else {
            llSeltTime.setVisibility(View.VISIBLE);
            tvSeltTime.setText(sl);
        }

        // The same listener instance serves the back arrow and the copy text, so it has to branch
        // on the clicked view.
        BuyerNoDetailsClickListener myClickListener = new BuyerNoDetailsClickListener(this);
        ivBack.setOnClickListener(myClickListener);
        tvCopy.setOnClickListener(myClickListener);
    }

}
