/*
 * Shows the purchasable money cards and a choice of payment methods, and carries a payment order
 * through WeChat, Alipay or a third-party payer. MoneyCardViewModel loads the card list and hands
 * back each order through the PayCallback methods this activity implements. Every channel ends the
 * same way on success: it opens MoneyCardReceiveActivity and finishes this screen. AliPayHandler
 * delivers Alipay results on the main thread so they can drive the UI.
 */
package com.galsavel.gameapp.ui.card;

import app.callbacks.Stoppable;
import app.card.MoneyCardRechargeObserver;
import app.card.WechatPayRunnable;
import app.pay.PayManager;
import app.pay.PayResultCallback;
import app.pay2.WxPayManager;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import listeners.ViewClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import app.task2.TaskByKind;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardAdapter;
import com.galsavel.gameapp.ui.payment.AliPayPaymentResult;
import com.galsavel.gameapp.ui.payment.PaymentMethod;
import com.galsavel.gameapp.ui.payment.PaymentMethodAdapter;

public class MoneyCardRechargeActivity extends BaseActivity implements Stoppable, MoneyCardViewModel.PayCallback {
    public static final int DEFAULT_MODE = 0;

    @BindView(R.id.money_card_refresh)
    public RefreshViewLayout refresh;
    @BindView(R.id.money_card_list)
    public RecyclerView cardList;
    @BindView(R.id.money_card_payment_list)
    public RecyclerView paymentList;
    public Unbinder unbinder;

    public MoneyCardViewModel viewModel;
    public final AliPayHandler aliPayHandler = new AliPayHandler();
    public final MoneyCardAdapter cardAdapter = new MoneyCardAdapter(true);
    public final PaymentMethodAdapter paymentAdapter = new PaymentMethodAdapter();

    // 在后台线程发起支付宝支付
    @Override
    public final void onAliPayOrder(String url) {
        // The order string and this activity go to a TaskByKind on a new thread, so the work runs
        // off the main thread; each order starts its own thread.
        new Thread(new TaskByKind(this, url, 5)).start();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_card_recharge);
        unbinder = ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.money_card_toolbar);
        setToolbar(toolbar);

        ActivityStack.getInstance().push(this);

        viewModel = new ViewModelProvider(this).get(MoneyCardViewModel.class);

        // The refresh layout gets this activity as its listener; stop() below is the Stoppable
        // hook, and it only reloads the card list.
        refresh.refreshListener = this;

        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(cardAdapter);

        cardAdapter.listener = new app.click.ListenerByKind(this, 19);

        paymentList.setLayoutManager(new LinearLayoutManager(this));
        paymentList.setAdapter(paymentAdapter);

        findViewById(R.id.money_card_buy_now).setOnClickListener(new ViewClickListener(this, 19));

        // The first load starts before the observers attach; LiveData keeps its latest value, so a
        // result that lands first still reaches them.
        viewModel.loadCards();
        viewModel.messageLiveData.observe(this, new MoneyCardRechargeObserver(this, 0));
        viewModel.cardListLiveData.observe(this, new MoneyCardRechargeObserver(this, 1));

        // Builder ids are payment codes: requestPayment maps 0 to wxpay and any other value, such
        // as 2 here, to alipay. WeChat starts selected.
        PaymentMethod.PaymentMethodBuilder wechat = new PaymentMethod.PaymentMethodBuilder(0);
        wechat.iconRes = R.drawable.svg_wechat_logo;
        wechat.title = "微信支付";
        wechat.selected = true;
        PaymentMethod.PaymentMethodBuilder alipay = new PaymentMethod.PaymentMethodBuilder(2);
        alipay.iconRes = R.drawable.svg_alipay_logo;
        alipay.title = "支付宝支付";
        paymentAdapter.submitMethodArray(new PaymentMethod[]{new PaymentMethod(wechat), new PaymentMethod(alipay)});
    }

    @Override
    public final void onDestroy() {
        // Bound fields are cleared before the superclass teardown; unbind may run only once,
        // because a second call throws.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void stop() {
        viewModel.loadCards();
    }

    @Override
    public final void onWeChatPayOrder(@NonNull PayReq request) {
        // 微信支付
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, request.appId);

        // The pay request is posted to the decor view and runs 150 ms later rather than at once.
        getWindow().getDecorView().postDelayed(new WechatPayRunnable(wxapi, request, 1), 150L);
        // LiveData hands a newly added observer its latest stored value, so a response already
        // held in wxResponse reaches this observer as well.
        WxPayManager.getInstance().wxResponse.observe(this, new Observer<BaseResp>() {
            @Override
            public final void onChanged(final BaseResp response) {
                Log.e("微信支付", "" + response.errCode);

                // The observer removes itself on the first response, so each order handles exactly
                // one result.
                WxPayManager.getInstance().wxResponse.removeObserver(this);

                // Only ERR_OK leads on to the receive screen; any other code is just logged and
                // this screen stays open.
                if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                    MoneyCardReceiveActivity.launch(MoneyCardRechargeActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    public final void onThirdPartyPay(String result) {
        // PayManager receives the server's result string unchanged; on success the receive screen
        // opens and this one finishes before the toast.
        PayManager.getInstance().startPay(this, result, new PayResultCallback() {
            @Override
            public final void onResult(final boolean success, final String message) {
                if (success) {
                    MoneyCardReceiveActivity.launch(MoneyCardRechargeActivity.this);
                    finish();
                    CommonUtils.showToast("支付成功~");
                } else {
                    CommonUtils.showToast("支付失败~");
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public final class AliPayHandler extends Handler {

        public AliPayHandler() {
            // Bound to the main looper, so handleMessage can launch activities, finish and show
            // toasts whatever thread sends the message.
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(final Message msg) {
            super.handleMessage(msg);

            // Only messages whose what is 2000 are handled, and their obj must be an
            // AliPayPaymentResult.
            if (msg.what == 2000) {
                AliPayPaymentResult payResult = (AliPayPaymentResult) msg.obj;
                String resultStatus = payResult.resultStatus;

                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    MoneyCardReceiveActivity.launch(MoneyCardRechargeActivity.this);
                    finish();
                    CommonUtils.showToast("支付成功~");
                } else {
                    CommonUtils.showToast("支付失败~");
                }

            }
        }
    }
}
