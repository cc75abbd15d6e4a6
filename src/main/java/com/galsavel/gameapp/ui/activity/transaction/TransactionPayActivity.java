/*
 * Shows an order's price, icon and title, lets the user pick one of two payment channels, and
 * starts the payment through the server. A throttled click posts the order numbers, user token and
 * amount to ApiUrls.payUrl, with a mark that names the channel. PayResponseCallback then switches
 * on that mark to run the Alipay PayTask on a worker thread, send a WeChat PayReq, or hand off to
 * PayManager when the reply flags a third-party route. Alipay results come back to the main thread
 * through payHandler, and a success finishes every activity in ActivityStack. A
 * PaymentKeyboardPopup is rebuilt on window focus changes and shares orderNumberNo, payAmount and
 * popupShown with the pay button's focus listener.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

import app.image.ImageLoader;
import app.transaction.ui.TransactionPayResultCallback;
import app.util2.ActivityStack;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.ThrottledClickListener;
import app.pay.PayManager;
import app.pay2.WxPayManager;
import app.http2.AppConfig;
import callback.ResultCallback;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;
import order.OrderBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionPayActivity extends BaseTitleBarActivity {
    public String logTag = TransactionPayActivity.class.getSimpleName();
    @BindView(R.id.radio_wechat) public RadioButton radioWechat;
    @BindView(R.id.radio_alipay) public RadioButton radioAlipay;
    @BindView(R.id.btn_pay) public TextView btnPay;
    @BindView(R.id.tv_price) public TextView tvPrice;
    @BindView(R.id.iv_icon) public ImageView ivIcon;
    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    /**
     * Price text from the OrderBean. It is shown with a ¥ prefix, sent as pay_amount and copied
     * into the popup.
     */
    public String payAmount;
    /**
     * Read from the "ordernumberno" intent extra and passed as-is into both the request map and
     * the popup, so it is null when the extra is absent.
     */
    public String orderNumberNo;
    /**
     * Set true on the first window focus change and never reset. The pay button's focus listener
     * forwards keyboard state to the popup only once this is true.
     */
    public boolean popupShown = false;
    /**
     * Selected channel. It must equal one of the two literals compared in the pay click handler,
     * or a click sends nothing. It starts on the WeChat literal to match radioWechat being checked
     * in initData.
     */
    public String paymentMethod = "微信";
    /**
     * Order passed as the Serializable "item" extra. initData dereferences it at once, so this
     * activity needs that extra to start.
     */
    public OrderBean item;

    @Override
    public int getLayout() {
        return R.layout.activity_transaction_pay;
    }

    @Override
    public void initView() {
        // Registers this activity so that a finishAll after a successful payment also closes it.
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "立即支付");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderNumberNo = intent.getStringExtra("ordernumberno");
        item = (OrderBean) intent.getSerializableExtra("item");
        payAmount = item.getPrice();
        tvPrice.setText("¥ " + payAmount);
        btnPay.setText("立即支付  ¥ " + payAmount);
        String icon = item.getIcon();
        ImageLoader.loadRounded(icon, ivIcon, 20);
        tvTitle.setText(item.getTitle());

        // The checked look comes from swapping background drawables. In onCreate, initData runs
        // before initListener, so the setChecked call below fires no listener and the backgrounds
        // and paymentMethod have to be set here directly.
        Drawable checkedDrawable = getResources().getDrawable(R.drawable.icon_check);
        Drawable uncheckedDrawable = getResources().getDrawable(R.drawable.icon_uncheck);
        // 用背景图片表示选中状态
        radioWechat.setBackground(checkedDrawable);
        radioAlipay.setBackground(uncheckedDrawable);

        // 设置选中状态
        radioWechat.setChecked(true);


    }

    @Override
    public void initListener() {
        // Taps that the listener treats as too fast go to onRapidClick and only show a toast, so
        // they send no second payment request.
        btnPay.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                // user.token is read with no null check, so a logged-in user is assumed.
                UserInfo user = AuthUtils.getUser();
                if ("微信".equals(paymentMethod)) {
                    // The WeChat request goes out only when the app is installed; otherwise a
                    // toast is shown and no request is sent.
                    if (WxPayManager.getInstance().isWxAppInstalled()) {
                        //支付
                        HashMap<String, String> params = new HashMap<>();
                        params.put("ordernumber", item.getOrdernumber());
                        params.put("ordernumberno", orderNumberNo);
                        params.put("token", user.token);
                        params.put("order_type", "Tarnsaction");
                        params.put("paycode", "wxpay");
                        params.put("pay_amount", payAmount);
                        // The token is masked in the log, but every other field is logged in full.
                        CommonUtils.logDebug(logTag, "微信参数：ordernumber:" + item.getOrdernumber() + "--ordernumberno:" + orderNumberNo + "--token:***" + "--order_type:Tarnsaction--paycode:wxpay--pay_amount:" + payAmount);
                        // The mark "payOrderAppwxpay" selects the WeChat branch of
                        // PayResponseCallback.onSuccess2, so the two literals must stay in step.
                        NetKit.post2(ApiUrls.payUrl, payCallback, params, "payOrderAppwxpay");
                    } else {
                        CommonUtils.showToast("请先打开微信~");
                    }
                } else if ("支付宝".equals(paymentMethod)) {
                    //支付
                    HashMap<String, String> params = new HashMap<>();
                    params.put("ordernumber", item.getOrdernumber());
                    params.put("ordernumberno", orderNumberNo);
                    params.put("token", user.token);
                    params.put("order_type", "Tarnsaction");
                    params.put("paycode", "alipay");
                    params.put("pay_amount", payAmount);
                    CommonUtils.logDebug(logTag, "支付宝参数：ordernumber:" + item.getOrdernumber() + "--ordernumberno:" + orderNumberNo + "--token:***" + "--order_type:Tarnsaction --paycode:alipay--pay_amount:" + payAmount);
                    // The mark "payOrderApp" selects the Alipay branch of onSuccess2. Both
                    // channels post to the same URL and differ only in paycode and mark.
                    NetKit.post2(ApiUrls.payUrl, payCallback, params, "payOrderApp");
                }

            }

            @Override
            public void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        });

        // One listener serves both buttons. When either becomes checked, it swaps both
        // backgrounds, updates paymentMethod and unchecks the other. That setChecked(false)
        // re-enters with isChecked false, which both branches ignore. setChecked(true) on a button
        // that is already checked fires nothing, so the calls do not loop.
        RadioButton.OnCheckedChangeListener listener = new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int id = buttonView.getId();
                if (id == R.id.radio_wechat) {
                    if (isChecked) {
                        // The other button gets icon_uncheck and this one gets icon_check,
                        // whatever the local variable names say.
                        Drawable checkedDrawable = getResources().getDrawable(R.drawable.icon_uncheck);
                        radioAlipay.setBackground(checkedDrawable);
                        Drawable unWxCheckedDrawable = getResources().getDrawable(R.drawable.icon_check);
                        radioWechat.setBackground(unWxCheckedDrawable);
                        paymentMethod = "微信";
                        radioAlipay.setChecked(false);
                        radioWechat.setChecked(true);
                    }
                } else if (id == R.id.radio_alipay) {
                    if (isChecked) {
                        Drawable checkedDrawable = getResources().getDrawable(R.drawable.icon_uncheck);
                        radioWechat.setBackground(checkedDrawable);
                        Drawable unWxCheckedDrawable = getResources().getDrawable(R.drawable.icon_check);
                        radioAlipay.setBackground(unWxCheckedDrawable);
                        paymentMethod = "支付宝";
                        radioWechat.setChecked(false);
                        radioAlipay.setChecked(true);
                    }
                }
            }
        };


        radioWechat.setOnCheckedChangeListener(listener);
        radioAlipay.setOnCheckedChangeListener(listener);

        // Once popupShown is set, losing focus tells the popup the keyboard is hidden and gaining
        // focus tells it the reverse. Gaining focus also hides the system soft keyboard, so only
        // the popup's keys are in play.
        btnPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (popup != null) {
                    if (popupShown) {
                        final boolean isKeyboardHidden = !b; // 根据焦点变化和弹窗状态决定键盘显示
                        popup.setKeyboardHidden(isKeyboardHidden);
                    }
                }
                if (b){
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Flag 0 hides the soft keyboard for this window without restricting it to
                    // implicitly shown input.
                    inputMethodManager.hideSoftInputFromWindow(btnPay.getWindowToken(), 0);
                }


            }
        });
    }

    /**
     * Shared by both pay requests. The mark passed to NetKit.post2 decides which branch of
     * onSuccess2 handles the reply.
     */
    public PayResponseCallback payCallback = new PayResponseCallback();

    /**
     * Handles pay endpoint replies for three marks. onFinish2 and onFailure are empty, so a failed
     * request leaves the screen as it was and shows no message.
     */
    public class PayResponseCallback implements ResultCallback {
        @Override
        public void onSuccess2(String result, String mark) {
            CommonUtils.logDebug(logTag,"请求支付接口获取参数："+result);

            if (mark.equals("payOrderApp")) {
                try {
                    JSONObject response = new JSONObject(result);
                    String msg = response.optString("msg");
                    // The raw code goes through ErrorCodeHandler.handleCode, and only a mapped
                    // value of 200 proceeds. Any other value shows the server's msg as a toast.
                    int status = ErrorCodeHandler.handleCode(response.optInt("code"));
                    if (status == 200) {
                        JSONObject data = response.optJSONObject("data");
                        String name = data.optString("name");
                        final String result1 = data.optString("result");

                        // is_third_party defaults to false when missing, so the direct SDK path is
                        // the default. When it is true, result1 goes to PayManager with callback
                        // code 0.
                        if (!data.optBoolean("is_third_party", false)){
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends, so it must not run
                                    // on the main thread. The true argument asks the SDK to show
                                    // its loading UI.
                                    PayTask alipay = new PayTask(TransactionPayActivity.this);
                                    Map<String, String> resultMap = alipay.payV2(result1, true);
                                    // what = 1 is the only value PayResultHandler acts on. Sending
                                    // through payHandler brings the result map back to the main
                                    // thread.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = resultMap;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            // 在子线程中调起支付宝支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else {
                            PayManager.getInstance().startPay(TransactionPayActivity.this, result1,new  TransactionPayResultCallback(TransactionPayActivity.this,0));
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (mark.equals("payOrderAppwxpay")) {
                try {
                    JSONObject response = new JSONObject(result);
                    String msg = response.optString("msg");
                    int status = ErrorCodeHandler.handleCode(response.optInt("code"));
                    if (status == 200) {
                        JSONObject data = response.optJSONObject("data");
                        if (!data.optBoolean("is_third_party", false)){
                            // On the direct WeChat path, result is a JSON object whose seven
                            // fields are copied one by one into PayReq. The Alipay path reads
                            // result as a plain string instead.
                            JSONObject resultObject = data.optJSONObject("result");
                            String prepayid = resultObject.optString("prepayid");
                            String appid = resultObject.optString("appid");
                            String partnerid = resultObject.optString("partnerid");
                            String package1 = resultObject.optString("package");
                            String noncestr = resultObject.optString("noncestr");
                            String timestamp = resultObject.optString("timestamp");
                            String sign = resultObject.optString("sign");
                            // The app id from this reply is stored in AppConfig.wechatAppId,
                            // replacing any earlier value, and the API instance is created with
                            // the same id.
                            AppConfig.wechatAppId = appid;
                            // 创建微信API实例
                            IWXAPI api = WXAPIFactory.createWXAPI(TransactionPayActivity.this, appid);

                            PayReq payReq = new PayReq();
                            payReq.appId = appid;
                            payReq.partnerId = partnerid;
                            payReq.prepayId = prepayid;
                            payReq.packageValue = package1;
                            payReq.nonceStr = noncestr;
                            payReq.timeStamp = timestamp;
                            payReq.sign = sign;
                            // Only the request is sent here, and nothing in this class receives
                            // the WeChat payment outcome.
                            api.sendReq(payReq);
                        }else {
                            String result1 = data.optString("result");
                            // The third-party WeChat route passes callback code 1, while the
                            // Alipay route passes 0.
                            PayManager.getInstance().startPay(TransactionPayActivity.this,result1,new TransactionPayResultCallback(TransactionPayActivity.this,1));
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (mark.equals("payParking")){
                try {
                    JSONObject response = new JSONObject(result);
                    int status = ErrorCodeHandler.handleCode(response.optInt("code"));
                    String msg = response.optString("msg");
                    // On 200 the message is shown and every activity in ActivityStack is finished.
                    // Otherwise only the message is shown.
                    if (status == 200) {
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

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String result, String status) {

        }
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can safely finish activities.
     */
    @SuppressLint("HandlerLeak")
    public PayResultHandler payHandler = new PayResultHandler();
    @Override
    public void onCreate(Bundle savedStateBundle) {
        // initData must run before initListener, so that radioWechat is checked before the
        // checked-change listener is attached.
        super.onCreate(savedStateBundle);
        ActivityStack.getInstance().push(this);
        initData();
        initListener();
    }


    /**
     * Created in onWindowFocusChanged, so it stays null until the window's focus first changes.
     * The pay button's focus listener and onDestroy both check for null.
     */
    public PaymentKeyboardPopup popup;
    /**
     * Reassigned from the window's current attributes each time the popup is dismissed.
     */
    public WindowManager.LayoutParams savedWindowParams; // 保存窗口参数

    /**
     * Clears the popup's context, anchor and number list before super.onDestroy, so the popup
     * object no longer points at this activity or its views.
     */
    @Override
    public void onDestroy() {
        // 释放弹窗及其持有的引用
        if (popup != null) {
            popup.dismiss(); // 关闭PopupWindow
            popup.context = null; // 释放Activity上下文引用
            popup.anchorView = null; // 清除对锚点视图的引用
            if (popup.shuffledNumbers != null) {
                popup.shuffledNumbers.clear(); // 清空数字列表
                popup.shuffledNumbers = null; // 释放列表引用
            }
        }
        super.onDestroy();
    }

    /**
     * Runs on every window focus change, whether gained or lost. Each call creates a new popup and
     * assigns it to popup unless the current popup is showing, and popupShown stays true after the
     * first call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        popupShown = true;
        if (popup != null && popup.isShowing()) {
            return;
        }

        // The decor view is the anchor. The new popup gets the same order numbers and amount that
        // the pay button sends.
        popup = new PaymentKeyboardPopup(this, getWindow().getDecorView());
        popup.orderNumberNo = orderNumberNo;
        popup.orderNumber = item.getOrdernumber();
        popup.payAmount = payAmount;
        // An outside-touchable, focusable popup receives ACTION_OUTSIDE events, which the
        // interceptor below uses to dismiss it.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // PopupWindow消失时恢复窗口属性
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets alpha to 1.0 and clears FLAG_DIM_BEHIND on the activity window on every
                // dismissal, whether or not they were changed before.
                savedWindowParams = getWindow().getAttributes();
                savedWindowParams.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(savedWindowParams);
            }
        });
        // 设置触摸事件处理，点击外部区域时关闭键盘
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the outside touch after dismissing; any other event
                // returns false so the popup handles it as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empty, because payment replies go to payCallback and not to the activity.
     */
    @Override
    public void onSuccess2(String result, String mark) {
    }

    @Override
    public void onFinish2() {
    }

    @Override
    public void onFailure(String result, String status) {
    }

    /**
     * Reads the Alipay result map posted by the worker thread, on the main thread.
     */
    final class PayResultHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {

                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultInfo = "";
                    String resultStatus = "";
                    // A null map leaves resultStatus empty, which counts as not successful.
                    if (result != null) {
                        for (String key : result.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = result.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                resultInfo = result.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                String memo = result.get(key);
                            }
                        }
                    }

                    // Only a resultStatus of "9000" finishes the activities. Any other status
                    // leaves this screen open and shows no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ActivityStack.getInstance().finishAll();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
