/*
 * Hosts a WebView page of account and welfare shortcuts whose scripts call back into the app
 * through JsBridge to open native screens. On creation it either loads the URL passed in the
 * launching intent's targetUrl extra or asks the server for one through requestNewPop, whose reply
 * arrives in onSuccess2 and is loaded into the WebView. A login-state broadcast repeats that
 * request, so the page follows sign-in and sign-out. The lifecycle methods pause and resume the
 * WebView and switch JavaScript off and on. onBackPressed walks the WebView history first, using
 * popUrl and firstLoad to decide when the activity itself closes.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.gifts.MyGiftActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditNickNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.activity.order.TeacheringActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;
import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;

import listener.ActionClickListener;
import callback.ResultCallback;
import app.listener.CancelClickListener;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.ads.DialogFactory;
import app.listener2.FunctionGatherWebClient;
import model.UserInfo;
import navigation.ActivityNavigator;
import network.ApiUrls;
import network.NetKit;
import receivers.LoginStateReceiver;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** @des 功能合集 */
public class FunctionGatherActivity extends BaseActivity implements ResultCallback {

    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.ll_title_bar)
    public LinearLayout titleBar;
    public String logTag = "FunctionGatherActivity";
    /**
     * User read by the latest requestNewPop call; ChangeHeadIcon forwards it, so it reflects the
     * state at the last request rather than at the moment of the tap.
     */
    public UserInfo userInfo;
    /**
     * True while the next server URL should be recorded as popUrl; it is set at start and on each
     * login change, and onBackPressed checks it.
     */
    public boolean firstLoad = true;
    /**
     * URL the server last returned while firstLoad was true; onBackPressed compares the WebView's
     * original URL against it.
     */
    public String popUrl = "";
    public LoginStateReceiver loginStateReceiver;
    public WebSettings webSettings;
    /**
     * URL from the launching intent; when non-empty it is loaded directly and no server request is
     * made at start.
     */
    public String targetUrl = "";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_gather);
        Intent intent = getIntent();
        if (OtherUtils.isNotEmpty(intent)) {
            Bundle mExtras = intent.getExtras();
            if (OtherUtils.isNotEmpty(mExtras)) {
                // Bundle.getString yields null when the extra is absent, so targetUrl can hold
                // null instead of its empty default.
                targetUrl = mExtras.getString("targetUrl");
            }
        }
        // Binding must follow setContentView so the ids resolve, and must come before fitStatusBar
        // and getSettings, which use titleBar and mWebView.
        ButterKnife.bind(this);
        // 沉浸式处理
        StatusBarUtils.fitStatusBar(this, titleBar);
        // The settings are kept in a field so onResume and onStop can switch JavaScript on and off
        // later.
        webSettings = mWebView.getSettings();
        // 关于js
        webSettings.setJavaScriptEnabled(true);
        // 允许访问 content 内容
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 缩放处理
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 关于 dom 以及定位
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // 关于 插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 关于 缓存 直接通过网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new FunctionGatherWebClient(this));
        // Page scripts see JsBridge as the global object youchen, so for example youchen.GoBack()
        // closes this screen; this relies on JavaScript being enabled above.
        mWebView.addJavascriptInterface(new JsBridge(this), "youchen");
        loginStateReceiver = new LoginStateReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.galsavel.gameapp.LOGIN_STATE");
        // Registered here and unregistered in onDestroy; the callback is assigned in the same
        // main-thread pass, before any broadcast can be delivered.
        registerReceiver(loginStateReceiver, mFilter);
        loginStateReceiver.loginCallback =
                () -> {
                    // 登陆状态改变
                    firstLoad = true;
                    requestNewPop();
                };
        // Either branch ends with a page loaded: the intent URL right away, or the server URL once
        // onSuccess2 runs.
        if (OtherUtils.isNotEmpty(targetUrl)) {
            CommonUtils.logDebug("FunctionGather", "show targetUrl:" + targetUrl);
            mWebView.loadUrl(targetUrl);
        } else {
            firstLoad = true;
            requestNewPop();
        }
    }

    /**
     * js 交互
     */
    public final class JsBridge {

        /**
         * WebView calls these bridge methods on a background thread, not the main thread; methods
         * that only start activities call straight through, while ShowBindDialog posts its view
         * work. context is this activity, as passed in onCreate.
         */
        public final Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void GoBack() {
            CommonUtils.logDebug(logTag, "GoBack");
            // Closes the whole activity rather than stepping back in the WebView history.
            finish();
        }

        @JavascriptInterface
        public int ShowBtnBack() {
            CommonUtils.logDebug(logTag, "ShowBtnBack");
            // The fixed value 3 is returned to the calling script; apart from the log this is the
            // method's only effect.
            return 3;
        }

        @JavascriptInterface
        public void ChangeHeadIcon() {
            CommonUtils.logDebug(logTag, "ChangeHeadIcon");
            // Passes userInfo as captured by the last requestNewPop, so the editor gets whatever
            // AuthUtils returned at that time.
            startActivity(new Intent(context, EditUserInfoActivity.class).putExtra("userInfoBean", userInfo));
        }

        @JavascriptInterface
        public void SetNickname() {
            CommonUtils.logDebug(logTag, "SetNickname");
            ActivityNavigator.start(context, EditNickNameActivity.class);
        }

        @JavascriptInterface
        public void BindPhoneNumber() {
            CommonUtils.logDebug(logTag, "BindPhoneNumber");
            ActivityNavigator.start(context, EditPhoneNumActivity.class);
        }

        @JavascriptInterface
        public void Certification() {
            CommonUtils.logDebug(logTag, "Certification");
            ActivityNavigator.start(context, EditRealNameActivity.class);
        }

        @JavascriptInterface
        public void ShowBindDialog() {
            CommonUtils.logDebug(logTag, "ShowBindDialog");
            // Views and dialogs must be created on the main thread, so the work is posted with
            // runOnUiThread.
            runOnUiThread(() -> {
                View mDialogView = View.inflate(context, R.layout.dialog_newone_bindphone, null);
                TextView mCancel = (TextView) mDialogView.findViewById(R.id.dialog_cancel_tv);
                TextView mOk = (TextView) mDialogView.findViewById(R.id.dialog_ok_tv);
                Dialog mDialog = DialogFactory.createDialog(context, mDialogView, false);
                // Inside this lambda, this is the JsBridge instance, which ActionClickListener
                // receives along with the dialog.
                mOk.setOnClickListener(new ActionClickListener(this, mDialog, 6));
                mCancel.setOnClickListener(new CancelClickListener(mDialog, 1));
                mDialog.show();
            });
        }

        @JavascriptInterface
        public void Go2Welfare() {
            CommonUtils.logDebug(logTag, "Go2Welfare");
            startActivity(new Intent(context, MyWelfareActivity.class));
        }

        @JavascriptInterface
        public void Go2CouponCentre() {
            CommonUtils.logDebug(logTag, "Go2CouponCentre");
            Intent intent = new Intent(context, X5WebActivity.class);
            intent.putExtra("webType", 3);
            startActivity(intent);
        }

        @JavascriptInterface
        public void RebateGuide() {
            CommonUtils.logDebug(logTag, "RebateGuide");
            ActivityNavigator.start(context, TeacheringActivity.class);
        }

        @JavascriptInterface
        public void GoCardRoll() {
            CommonUtils.logDebug(logTag, "GoMyGift");
            startActivity(new Intent(context, CardRollActivity.class));
        }

        @JavascriptInterface
        public void GoMyGift() {
            CommonUtils.logDebug(logTag, "GoMyGift");
            startActivity(new Intent(context, MyGiftActivity.class));
        }

        @JavascriptInterface
        public void GoMoneyCard() {
            CommonUtils.logDebug(logTag, "GoMoneyCard");
            startActivity(new Intent(context, MoneyCardActivity.class));
        }

        @JavascriptInterface
        public void jumpToLogin() {
            CommonUtils.logDebug(logTag, "jumpToLogin");
            startActivity(new Intent(context, LoginVerActivity.class));
        }

        @JavascriptInterface
        public void GoMoneyCardReceive() {
            CommonUtils.logDebug(logTag, "GoMoneyCardReceive");
            MoneyCardReceiveActivity.launch(context);
        }

        @JavascriptInterface
        public void jumpToAlnoNo() {
            CommonUtils.logDebug(logTag, "jumpToAlnoNo");
            startActivity(new Intent(context, AlnoNoActivity.class));
        }

        @JavascriptInterface
        public void LoginGame() {
            CommonUtils.logDebug(logTag, "LoginGame");
            ActivityNavigator.start(context, MainActivity.class);
        }
    }

    @Override
    public final void onSuccess2(String result, String callBackId) {
        // Only replies tagged getNewPop are handled; requestNewPop uses that id for both the
        // anonymous and the token request.
        if ("getNewPop".equals(callBackId)) {
            CommonUtils.logDebug(logTag, "功能合集：" + result);
            JSONObject jObj;
            try {
                jObj = new JSONObject(result);
                int code = jObj.optInt("code");
                if (code == 200) {
                    JSONObject dataObj = jObj.optJSONObject("data");
                    int isShow = dataObj.optInt("is_show");
                    String url = dataObj.optString("url");
                    // A non-200 code or an empty url leaves the current page as it is. While
                    // firstLoad is true, the url is also remembered as popUrl, for example after a
                    // login broadcast, so back navigation can recognise it later.
                    if (OtherUtils.isNotEmpty(url)) {
                        if (firstLoad) {
                            popUrl = url;
                        }
                        mWebView.loadUrl(url);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged; the WebView keeps whatever it was showing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String result, String callBackId) {
    }

    @Override
    public final void onFinish2() {

    }

    /**
     * Re-reads the current user on every call. Without a user, NEW_POP is posted with no
     * parameters. With a user, NEW_POP_WITH_TOKEN is posted with the token. Both replies come back
     * to this activity under the id getNewPop.
     */
    public final void requestNewPop() {
        userInfo = AuthUtils.getUser();
        HashMap<String, String> mParams = new HashMap<>();
        if (OtherUtils.isEmpty(userInfo)) {
            NetKit.post2(ApiUrls.NEW_POP, this, mParams, "getNewPop");
        } else {
            mParams.put("token", userInfo.token);
            NetKit.post2(ApiUrls.NEW_POP_WITH_TOKEN, this, mParams, "getNewPop");
        }
    }

    @Override
    public final void onDestroy() {
        // mWebView is set to null here, which is why onResume and onPause check it.
        // unregisterReceiver pairs with the registerReceiver call in onCreate.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (loginStateReceiver != null) {
            unregisterReceiver(loginStateReceiver);
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onResume() {
        super.onResume();
        // onStop turns JavaScript off, so it has to be enabled again before the javascript: URL
        // below, or reloadPage would not run.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onResume();
            // Calls the page's own reloadPage function each time the screen comes back to the
            // foreground, for example after an editor opened through JsBridge closes.
            mWebView.loadUrl("javascript:reloadPage()");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mWebView != null) {
            // pauseTimers acts on every WebView in the process, not only this one; resumeTimers in
            // onResume undoes it.
            mWebView.pauseTimers();
            mWebView.onPause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (webSettings != null) {
            // Paired with onResume, which enables JavaScript again.
            webSettings.setJavaScriptEnabled(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // With history, the WebView steps back first, and the activity also closes when the
        // original URL then equals popUrl and firstLoad is false. Example: with history A, P, B
        // and popUrl P, Back returns to P; while firstLoad is true, only the WebView moves.
        // Without history the activity closes at once.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            String url = mWebView.getOriginalUrl();
            boolean isEquals = Objects.equals(url, popUrl);
            if (isEquals && !firstLoad) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
