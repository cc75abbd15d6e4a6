/*
 * Shows one trade order that is still unpaid and lets the user pay it through WeChat or Alipay.
 * initData reads the order from the intent and shows its price and title. The radio listener keeps
 * payMethod in step with the checked button, and the pay button posts a pay-order request tagged
 * with an apicode. payCallback uses that tag to choose a path: it runs Alipay's blocking payV2 on
 * a worker thread and posts the result to payHandler, or it sends a WeChat PayReq, or it passes a
 * third-party result string to PayManager. onWindowFocusChanged builds a PaymentKeyboardPopup from
 * item, price and orderNumberNo, so it needs the intent data that initData loads.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import app.util2.ThrottledClickListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

import network.ApiUrls;
import network.NetKit;

import callback.ResultCallback;

import app.image.ImageLoader;

import app.pay.PayManager;

import app.pay2.WxPayManager;

import app.transaction.ui.TransactionPayAgainResultCallback;

import app.http2.AppConfig;

import app.util2.ActivityStack;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import java.util.HashMap;
import java.util.Map;

import model.TradeOrderBean;
import model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class supplies the layout hooks; this class puts itself on ActivityStack so that a
 * successful payment can close it together with the screens before it.
 */
public class TransactionPayAgainActivity extends BaseTitleBarActivity {

    @BindView(R.id.radio_wechat)
    public RadioButton radioWechat;
    @BindView(R.id.radio_alipay)
    public RadioButton radioAlipay;
    @BindView(R.id.btn_pay)
    public TextView btnPay;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.img_wechat)
    public ImageView imgWechat;
    @BindView(R.id.img_alipay)
    public ImageView imgAlipay;
    public TradeOrderBean item;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    public WindowManager.LayoutParams windowParams;
    /**
     * The branch in the pay click handler is chosen by comparing this label with equals(), so the
     * strings set in the radio listener must match it exactly; the WeChat default matches the
     * radio button checked in initData.
     */
    public String payMethod = "微信";
    /**
     * price is shown in the views and sent as pay_amount; orderNumberNo comes from the
     * "ordernumberno" intent extra and is sent with both payment channels.
     */
    public String price, orderNumberNo;

    public String logTag = "TransactionPayActivity";
    public static final int DEFAULT_CODE =0 ;
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝返回此次支付结果
                    String jsonString = new JSONObject((java.util.Map) msg.obj).toString();


                    // msg.obj is the Map returned by payV2; it is wrapped in a JSONObject so it
                    // can be logged and then read with optInt.
                    CommonUtils.logDebug(logTag, "支付宝返回的数据" + jsonString);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(jsonString);
                        // The map values are strings, and optInt converts a numeric string, so
                        // "9000" becomes 9000 and counts as success. Any other status, or a
                        // missing one (optInt then gives 0), leaves the screen open and shows
                        // nothing.
                        if (json.optInt("resultStatus") == 9000) {
                            finish();
                            // This closes every activity pushed onto ActivityStack, including this
                            // one, which initView pushed.
                            ActivityStack.getInstance().finishAll();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * The popup is rebuilt on window focus changes and released in onDestroy; popupShown becomes
     * true at the first focus change and is never reset here.
     */
    public PaymentKeyboardPopup popupWindow;
    public boolean popupShown = false;

    @Override
    public int getLayout() {
        return R.layout.activity_transaction_pay;
    }

    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "立即支付");
    }


    @Override
    public void initView() {
        // The push makes this screen one of those that finishAll() closes after a successful
        // payment.
        ActivityStack.getInstance().push(this);

    }

    @Override
    public void initData() {
        orderNumberNo = getIntent().getStringExtra("ordernumberno");
        // item must be present, because the lines after this dereference it without a null check.
        item = (TradeOrderBean) getIntent().getSerializableExtra("item");

        price = item.getPrice();
        // The price string is shown as received, so "12.50" becomes "¥ 12.50" here and "立即支付  ¥
        // 12.50" on the button.
        tvPrice.setText("¥ " + price);
        btnPay.setText("立即支付  ¥ " + price);
        ImageLoader.loadRounded(item.getIcon(), ivIcon, 20);
        String title = item.getTitle();
        tvTitle.setText(title);

        // The checked look comes from background drawables, so the drawables are set by hand to
        // match the default WeChat selection.
        radioWechat.setBackground(getResources().getDrawable(R.drawable.icon_check));
        radioAlipay.setBackground(getResources().getDrawable(R.drawable.icon_uncheck));
        radioWechat.setChecked(true);
    }

    @Override
    public void initListener() {

        // ThrottledClickListener sends clicks that come too close together to onRapidClick, so a
        // quick double tap cannot post two pay-order requests.
        btnPay.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {

                // The user is assumed to be logged in, because user.token is read without a null
                // check.
                UserInfo user = AuthUtils.getUser();

                Map<String, String> maps;
                if ("微信".equals(payMethod)) {

                    // The WeChat request is posted only when the app is installed. Otherwise the
                    // user sees a toast and no request is made.
                    if (WxPayManager.getInstance().isWxAppInstalled()) {
                        maps = new HashMap<>();
                        maps.put("ordernumber", item.getOrdernumber());
                        maps.put("ordernumberno", orderNumberNo);
                        maps.put("token", user.token);
                        maps.put("order_type", "Tarnsaction");
                        maps.put("paycode", "wxpay");
                        maps.put("pay_amount", price);
                        // The token is masked as *** so that it does not appear in the debug log.
                        CommonUtils.logDebug(logTag, "微信参数：ordernumber:" + item.getOrdernumber() + "--ordernumberno:" + orderNumberNo + "--token:***--order_type:Tarnsaction--paycode:wxpay--pay_amount:" + price);
                        // "payOrderAppwxpay" is the tag that payCallback checks to parse the
                        // WeChat reply. The Alipay request below uses "payOrderApp".
                        NetKit.post2(ApiUrls.PAY_ORDER, payCallback, maps, "payOrderAppwxpay");
                    } else {
                        CommonUtils.showToast("请先打开微信~");
                    }

                } else if ("支付宝".equals(payMethod)) {
                    maps = new HashMap<>();
                    maps.put("ordernumber", item.getOrdernumber());
                    maps.put("ordernumberno", orderNumberNo);
                    maps.put("token", user.token);
                    maps.put("order_type", "Tarnsaction");
                    maps.put("paycode", "alipay");
                    maps.put("pay_amount", price);
                    CommonUtils.logDebug(logTag, "支付宝参数：ordernumber:" + item.getOrdernumber() + "--ordernumberno:" + orderNumberNo + "--token:***--order_type:Tarnsaction --paycode:alipay--pay_amount:" + price);
                    NetKit.post2(ApiUrls.PAY_ORDER, payCallback, maps, "payOrderApp");
                }
            }

            @Override
            public void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        });


        // Both radio buttons share this listener. The call made when a button is unchecked
        // (checked == false) does nothing, so only the newly checked button updates the drawables
        // and payMethod.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                switch (compoundButton.getId()) {
                    case R.id.radio_wechat: {
                        if (checked) {
                            radioAlipay.setBackground(getResources().getDrawable(R.drawable.icon_uncheck));
                            radioWechat.setBackground(getResources().getDrawable(R.drawable.icon_check));
                            payMethod = "微信";
                            // Unchecking the other button calls this listener again with checked
                            // == false, which does nothing. setChecked(true) on a button that is
                            // already checked does not call it again, so the listener never loops.
                            radioAlipay.setChecked(false);
                            radioWechat.setChecked(true);

                        }
                        break;
                    }
                    case R.id.radio_alipay: {
                        if (checked) {
                            radioWechat.setBackground(getResources().getDrawable(R.drawable.icon_uncheck));
                            radioAlipay.setBackground(getResources().getDrawable(R.drawable.icon_check));
                            payMethod = "支付宝";
                            radioWechat.setChecked(false);
                            radioAlipay.setChecked(true);
                        }
                        break;
                    }
                }
            }
        };

        radioWechat.setOnCheckedChangeListener(checkedChangeListener);
        radioAlipay.setOnCheckedChangeListener(checkedChangeListener);


        // Once popupShown is true, focus changes on the pay button set whether the popup keyboard
        // is hidden. Whenever the button gains focus, the system soft keyboard is hidden.
        btnPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (popupWindow != null) {
                    if (popupShown) {
                        popupWindow.setKeyboardHidden(!hasFocus); // 设置键盘隐藏状态
                    }

                }
                if (hasFocus) {
                    // 获取到焦点时隐藏系统键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // A flag of 0 means no extra hide conditions, so the keyboard is hidden
                    // however it was opened.
                    imm.hideSoftInputFromWindow(btnPay.getWindowToken(), 0);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated TransactionPayAgainActivity_ViewBinding fills the @BindView fields; they
        // stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // The popup is dismissed first, and then its context, anchor and number list are cleared,
        // so the popup no longer holds references to this activity after it is destroyed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow.context = null;
            popupWindow.anchorView = null;
            if (popupWindow.shuffledNumbers != null) {
                popupWindow.shuffledNumbers.clear();
                popupWindow.shuffledNumbers = null;

            }
        }
        super.onDestroy();
    }

    /**
     * Runs on every focus gain and loss, not once, and rebuilds the popup each time unless the
     * current popup is showing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This is set before the early return, so the pay button's focus listener begins to
        // forward focus state after the first window focus change.
        popupShown = true;
        // A popup that is already showing is kept, so a focus change does not replace it and lose
        // what it holds.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // The popup is anchored to the decor view and gets its own copies of the order number, the
        // order number-no and the amount, as they are at this moment.
        popupWindow = new PaymentKeyboardPopup(TransactionPayAgainActivity.this, getWindow().getDecorView());
        popupWindow.orderNumberNo = orderNumberNo;
        popupWindow.orderNumber = item.getOrdernumber();
        popupWindow.payAmount = price;

        // Together with setFocusable, this lets touches outside the popup reach the interceptor
        // below as ACTION_OUTSIDE events.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the window goes back to full opacity and the dim flag is cleared,
                // whatever dim state the window had before.
                windowParams = getWindow().getAttributes();
                windowParams.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(windowParams);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch outside dismisses the popup and is consumed. Any other event returns
                // false so the popup handles it as usual.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;

                }

            }
        });

    }

    /**
     * Requests here pass payCallback, so these activity-level callback overrides have nothing to
     * do.
     */
    @Override
    public void onSuccess2(String response, String apicode) {

    }

    @Override
    public void onFinish2() {

    }

    @Override
    public void onFailure(String errorMsg, String apicode) {

    }

    /**
     * Replies are sorted by the apicode tag given to NetKit.post2. A tag that is not listed is
     * ignored.
     */
    public ResultCallback payCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String apicode) {
            CommonUtils.logDebug(logTag, "请求支付接口获取参数：" + response);
            final JSONObject json;
            JSONObject data;
            if (apicode.equals("payOrderApp")) {
                try {
                    json = new JSONObject(response);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    // The code goes through ErrorCodeHandler.handleCode before it is compared.
                    // Anything other than 200 shows the server's msg as a toast.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        data = json.optJSONObject("data");
                        String name = data.optString("name");
                        String result = data.optString("result");

                        // If is_third_party is false or missing, the Alipay SDK is called directly
                        // with the result string. If it is true, the same string goes to
                        // PayManager.
                        if (!data.optBoolean("is_third_party", false)) {
                            // payV2 blocks until the payment flow ends, so it runs on a new thread
                            // and only its result map returns to the main thread through
                            // payHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(TransactionPayAgainActivity.this);
                                    Map<String, String> resultMap = alipay.payV2(result, true);

                                    Message msg = new Message();
                                    // what = 1 is the only case that payHandler acts on.
                                    msg.what = 1;
                                    msg.obj = resultMap;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // The callback gets 0 here and 1 in the WeChat branch, so the two
                            // third-party paths can be told apart.
                            PayManager.getInstance().startPay(TransactionPayAgainActivity.this, result, new TransactionPayAgainResultCallback(TransactionPayAgainActivity.this,0));
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if (apicode.equals("payOrderAppwxpay")) {
                try {
                    json = new JSONObject(response);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");

                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        data = json.optJSONObject("data");

                        if (!data.optBoolean("is_third_party", false)) {
                            // In the WeChat reply, result is a JSON object holding the PayReq
                            // fields, not the string used in the Alipay branch.
                            JSONObject jsonObject = data.optJSONObject("result");
                            String prepayid = jsonObject.optString("prepayid");
                            String appid = jsonObject.optString("appid");
                            String partnerid = jsonObject.optString("partnerid");
                            String packageValue = jsonObject.optString("package");
                            String noncestr = jsonObject.optString("noncestr");
                            String timestamp = jsonObject.optString("timestamp");
                            String sign = jsonObject.optString("sign");

                            // The server's appid is stored in AppConfig and is also used to create
                            // the API instance, so the request is sent under the app id that the
                            // server chose.
                            AppConfig.wechatAppId = appid;
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(TransactionPayAgainActivity.this, appid);
                            PayReq req = new PayReq();

                            req.appId = appid;
                            req.partnerId = partnerid;
                            req.prepayId = prepayid;
                            req.packageValue = packageValue;
                            req.nonceStr = noncestr;
                            req.timeStamp = timestamp;
                            req.sign = sign;
                            // sendReq only hands the request to WeChat. This class does not
                            // receive the payment outcome.
                            wxApi.sendReq(req);

                        } else {
                            String result = data.optString("result");
                            PayManager.getInstance().startPay(TransactionPayAgainActivity.this, result, new TransactionPayAgainResultCallback(TransactionPayAgainActivity.this,1));
                        }

                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (apicode.equals("payParking")) {
                try {
                    json = new JSONObject(response);
                    // Unlike the branches above, success also shows the server message as a toast
                    // before every stacked activity is finished.
                    int code = ErrorCodeHandler.handleCode(json.optInt("code"));
                    String msg = json.optString("msg");
                    if (code == 200) {
                        CommonUtils.showToast(msg);
                        ActivityStack.getInstance().finishAll();
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Network failures on the pay request are ignored, so the user sees no message and can tap
        // pay again.
        @Override
        public void onFailure(String errorMsg, String apicode) {

        }

        @Override
        public void onFinish2() {

        }
    };

}
