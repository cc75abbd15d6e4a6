/*
 * Lists money cards and a detail list loaded through MoneyCardViewModel, and, as its PayCallback,
 * receives the order data for WeChat Pay, Alipay or a third-party pay flow. Every pay path ends
 * the same way on success: it opens MoneyCardReceiveActivity and finishes this screen. Alipay runs
 * its blocking call on a worker thread and returns through PaymentHandler on the main looper.
 * WeChat results arrive through WxPayManager's shared LiveData, and third-party results arrive
 * through a PayManager callback.
 */
package com.galsavel.gameapp.ui.card;

import app.callbacks.Stoppable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.card.MoneyCardObserver;
import app.card.WechatPayRunnable;
import app.pay.PayManager;
import app.pay.PayResultCallback;
import app.pay2.WxPayManager;
import app.util2.CommonUtils;

import com.alipay.sdk.app.PayTask;
import com.android.widget.refresh.RefreshViewLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardAdapter;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardDetailAdapter;
import com.galsavel.gameapp.ui.payment.AliPayPaymentResult;

public class MoneyCardActivity extends BaseActivity implements Stoppable, MoneyCardViewModel.PayCallback {

    public static final int DEFAULT_VALUE = 0;

    @BindView ( R.id.money_card_refresh )
    public RefreshViewLayout refresh;
    @BindView ( R.id.money_card_list )
    public RecyclerView cardList;
    @BindView ( R.id.money_card_detail_list )
    public RecyclerView detailList;

    public final MoneyCardAdapter cardAdapter = new MoneyCardAdapter ();
    /**
     * Created with the main looper when the activity is constructed, so Alipay results posted from
     * the worker thread are handled on the UI thread.
     */
    public final PaymentHandler paymentHandler = new PaymentHandler ();

    public Unbinder unbinder;
    public MoneyCardViewModel viewModel;

    @Override
    public final void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_money_card );
        unbinder = ButterKnife.bind ( this );
        setToolbar ( findViewById ( R.id.money_card_toolbar ) );
        viewModel = new ViewModelProvider ( this )
                .get ( MoneyCardViewModel.class );
        // Registers this activity as the refresh layout's listener; its stop() reloads the cards.
        refresh.refreshListener = this;
        cardList.setLayoutManager ( new LinearLayoutManager ( this ) );
        cardList.setAdapter ( cardAdapter );
        // A card click opens the payment dialog (login first when no user is stored); this
        // activity is the PayCallback that receives the order for the chosen pay channel.
        cardAdapter.listener = new app.click.ListenerByKind ( this, 18 );
        detailList.setLayoutManager ( new LinearLayoutManager ( this ) );
        detailList.setAdapter ( new MoneyCardDetailAdapter ( this ) );
        // Loading before the observers attach does not lose data, since LiveData hands its latest
        // value to an observer once that observer becomes active.
        viewModel.loadCards ();
        viewModel.messageLiveData.observe (
                this,
                new MoneyCardObserver ( this, 0 )
        );
        // Card list updates go to the adapter, while messages are routed to the activity.
        viewModel.cardListLiveData.observe (
                this,
                new MoneyCardObserver ( cardAdapter, 1 )
        );
    }

    @Override
    public final void onDestroy() {
        // Clears the ButterKnife-bound views before the base class tears down; a second unbind
        // would throw.
        unbinder.unbind ();
        super.onDestroy ();
    }

    @Override
    public final void stop() {
        viewModel.loadCards ();
    }

    @Override
    public final void onWeChatPayOrder( @NonNull PayReq payRequest ) {
        // Builds the WeChat API for the appId carried in the order itself.
        final IWXAPI api = WXAPIFactory.createWXAPI ( this, payRequest.appId );
        // The request is sent 150 ms later from the decor view's queue, so the response observer
        // below is already attached when it runs.
        getWindow ()
                .getDecorView ()
                .postDelayed (
                        new WechatPayRunnable ( api, payRequest, 0 ),
                        150L
                );
        WxPayManager.getInstance ()
                .wxResponse
                .observe (
                        this,
                        new Observer<BaseResp> () {
                            @Override
                            public void onChanged( BaseResp baseResp ) {
                                // Removing itself on the first response means each order handles
                                // at most one result. Any code other than ERR_OK only detaches the
                                // observer, with no toast, and leaves this screen open.
                                WxPayManager.getInstance ()
                                        .wxResponse
                                        .removeObserver ( this );
                                if ( baseResp.errCode == BaseResp.ErrCode.ERR_OK ) {
                                    MoneyCardReceiveActivity.launch ( MoneyCardActivity.this );
                                    finish();
                                }
                            }
                        }
                );
    }

    @Override
    public final void onThirdPartyPay( String params ) {
        // Success opens the receive screen, finishes this one and then shows the success toast;
        // failure only shows the failure toast.
        final PayManager manager = PayManager.getInstance ();
        manager.startPay (
                this,
                params,
                new PayResultCallback () {
                    @Override
                    public void onResult( boolean success, String msg ) {
                        if ( success ) {
                            MoneyCardReceiveActivity.launch ( MoneyCardActivity.this );
                            finish();
                            CommonUtils.showToast ( "支付成功~" );
                        } else {
                            CommonUtils.showToast ( "支付失败~" );
                        }
                    }
                }
        );
    }

    @Override
    public final void onAliPayOrder( String orderInfo ) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands
        // its result to the main-looper handler.
        final Runnable runnable = () -> {
            java.util.Map<String, String> result = new PayTask ( MoneyCardActivity.this )
                    .payV2 ( orderInfo, true );
            // The what value 2000 must match the case in PaymentHandler.handleMessage.
            // obtainMessage binds the message to that handler, so sendToTarget delivers it there.
            Message message = paymentHandler.obtainMessage (
                    2000,
                    new AliPayPaymentResult ( result )
            );
            message.sendToTarget ();
        };
        new Thread ( runnable ).start ();
    }

    /**
     * An inner class, so handleMessage can call finish() and launch from the enclosing activity;
     * messages with any what other than 2000 fall through and are ignored.
     */
    @SuppressLint ( "HandlerLeak" )
    public final class PaymentHandler extends Handler {

        public PaymentHandler() {
            super ( Looper.getMainLooper () );
        }

        @Override
        public final void handleMessage( Message msg ) {
            super.handleMessage ( msg );
            switch ( msg.what ) {
                // 2000 carries the Alipay result
                case 2000: {
                    // onAliPayOrder stores an AliPayPaymentResult in obj for this code; any other
                    // object here would throw ClassCastException.
                    AliPayPaymentResult result = ( AliPayPaymentResult ) msg.obj;
                    // Only the status string "9000" counts as success; every other status shows
                    // the failure toast and keeps this screen open.
                    if ( result.resultStatus.equals ( "9000" ) ) {
                        MoneyCardReceiveActivity.launch ( MoneyCardActivity.this );
                        finish();
                        CommonUtils.showToast ( "支付成功~" );
                    } else {
                        CommonUtils.showToast ( "支付失败~" );
                    }
                    break;
                }
            }
        }
    }

}
