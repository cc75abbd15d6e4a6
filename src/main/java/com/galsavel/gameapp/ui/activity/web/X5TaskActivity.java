/*
 * Hosts a WebView that shows a task hall page whose URL comes from the server, and lets that page
 * open native screens through a JavaScript bridge. onCreate sets up the WebView, registers a login
 * receiver and calls loadTaskHall. The reply reaches onSuccess2, which loads the URL and may
 * record it as homeUrl. The lifecycle methods pause and resume the WebView and switch JavaScript
 * on and off, and the back key steps through the WebView's history before leaving.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditNickNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.activity.order.TeacheringActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

import receivers.LoginStateReceiver;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import app.ads.DialogFactory;

import callback.ResultCallback;

import listener.ActionClickListener;

import app.listener.CancelClickListener;

import model.UserInfo;

import navigation.ActivityNavigator;

import app.web.ProgressWebChromeClient;
import app.web.SslTrustWebViewClient;

public class X5TaskActivity extends BaseActivity implements ResultCallback {

    /**
     * Set in onCreate and nulled in onDestroy; onResume, onPause and onDestroy check it for null
     * before use.
     */
    public WebView webView;
    public WebSettings webSettings;

    /**
     * While true, each task hall URL received is stored as homeUrl. onBackPressed leaves on
     * reaching homeUrl only when this is false.
     */
    public boolean firstLoad = true;
    public String homeUrl = "";

    /**
     * Refreshed on every loadTaskHall and handed to EditUserInfoActivity by ChangeHeadIcon. It can
     * be null when no user is stored.
     */
    public UserInfo userInfo;

    public LinearLayout titleBar;
    public ProgressBar progressBar;

    public LoginStateReceiver loginReceiver;

    @Override
    public final void onSuccess2(String result, String tag) {
        // Only replies tagged getTaskHall are handled. A body with code 200 and a non-empty data
        // string loads that string. Any other code, an empty data value or unparsable text leaves
        // the page as it is.
        if ("getTaskHall".equals(tag)) {

            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "url：" + result);

            try {
                JSONObject dataObject = new JSONObject(result);
                int codeNum = dataObject.optInt("code");
                if (codeNum == 200) {
                    String url = dataObject.optString("data");
                    if (com.galsavel.gameapp.uitls.shadow.OtherUtils.isNotEmpty(url)) {
                        if (firstLoad) {
                            homeUrl = url;
                        }

                        webView.loadUrl(url);
                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String e, String tag) {

    }

    @Override
    public final void onFinish2() {
    }

    public final void loadTaskHall() {
        // A stored user with a non-empty token uses the user endpoint and sends the token. A
        // missing user or empty token falls back to the guest endpoint. Both calls share the tag
        // that onSuccess2 filters on, and position is always 1.
        userInfo = AuthUtils.getUser();

        HashMap<String, String> params = new HashMap<>();
        params.put("position", "1");
        if (userInfo != null && CommonUtils.isNotEmptyText(userInfo.token)) {
            params.put("token", userInfo.token);
            NetKit.post2(ApiUrls.TASK_HALL_USER, this, params, "getTaskHall");
        } else {
            NetKit.post2(ApiUrls.TASK_HALL_GUEST, this, params, "getTaskHall");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_x5_task);

        webView = findViewById(R.id.webView);
        titleBar = findViewById(R.id.ll_title_bar);
        progressBar = findViewById(R.id.progressBar);

        StatusBarUtils.fitStatusBar(this, titleBar);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes each load fetch from the network rather than from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置图片可以加载
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // Replaced further down by ProgressWebChromeClient, which is the chrome client in effect
        // once onCreate finishes.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new SslTrustWebViewClient());
        // Exposes JsBridge to page scripts under the name youchen. Only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(new JsBridge(this), "youchen");

        // 注册接收器，同步登录状态
        loginReceiver = new LoginStateReceiver();
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("com.galsavel.gameapp.LOGIN_STATE");
        registerReceiver(loginReceiver, loginFilter);
        // A login state broadcast re-runs loadTaskHall, which reads the stored user again and so
        // picks the user or guest endpoint anew.
        loginReceiver.loginCallback = () -> loadTaskHall();

        // 进度条
        webView.setWebChromeClient(new ProgressWebChromeClient(this));

        // Reset before the first request, so the first URL received becomes homeUrl.
        firstLoad = true;

        // 加载任务大厅
        loadTaskHall();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onResume() {
        super.onResume();

        // 激活WebView为活跃状态，能正常执行网页的响应
        if (webSettings != null) {
            // onStop turns JavaScript off, so it must be back on before the page's reloadPage
            // function is called below.
            webSettings.setJavaScriptEnabled(true);
        }
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
            webView.loadUrl("javascript:reloadPage()");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // 当页面被失去焦点被切换到后台不可见状态，需要执行onPause
        // 通过onPause动作通知内核暂停所有的动作，比如DOM的解析、plugin的执行、JavaScript执行
        if (webView != null) {
            // pauseTimers acts on every WebView in the process, which is why onResume pairs it
            // with resumeTimers.
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // 页面不可见时停用JavaScript
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(false);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistered first so that a late broadcast cannot call loadTaskHall after the WebView
        // has been destroyed.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }

        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * 控制物理回退键
     */
    @Override
    public final void onBackPressed() {
        // Steps back through the WebView's history before closing the screen. After going back, it
        // also leaves when the original URL equals homeUrl and firstLoad is false. With no history
        // left, it leaves at once.
        if (webView.canGoBack()) {
            webView.goBack();
            if (Objects.equals(webView.getOriginalUrl(), homeUrl) && (!firstLoad)) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the main thread. That is
     * why ShowBindDialog posts its dialog work with runOnUiThread.
     */
    public final class JsBridge {

        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void BindPhoneNumber() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "BindPhoneNumber");

            ActivityNavigator.start(X5TaskActivity.this, EditPhoneNumActivity.class);
        }

        @JavascriptInterface
        public int ShowBtnBack() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "ShowBtnBack");

            return 2;
        }

        @JavascriptInterface
        public void Certification() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "Certification");

            ActivityNavigator.start(X5TaskActivity.this, EditRealNameActivity.class);
        }

        @JavascriptInterface
        public void ChangeHeadIcon() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "ChangeHeadIcon");

            // Passes the userInfo from the last loadTaskHall, which may be null when no user is
            // stored.
            startActivity(new Intent(X5TaskActivity.this, EditUserInfoActivity.class).putExtra(
                    "userInfoBean", userInfo));
        }

        @JavascriptInterface
        public void Go2CouponCentre() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "Go2CouponCentre");

            Intent intent = new Intent(X5TaskActivity.this, X5WebActivity.class);
            // The extra webType is set to 3 for X5WebActivity.
            intent.putExtra("webType", 3);
            startActivity(intent);
        }

        @JavascriptInterface
        public void Go2Welfare() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "Go2Welfare");

            startActivity(new Intent(X5TaskActivity.this, MyWelfareActivity.class));
        }

        @JavascriptInterface
        public void GoBack() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "GoBack");

            finish();
        }

        @JavascriptInterface
        public void jumpToLogin() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "jumpToLogin");

            startActivity(new Intent(X5TaskActivity.this, LoginVerActivity.class));
        }

        @JavascriptInterface
        public void jumpToAlnoNo() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "jumpToAlnoNo");

            startActivity(new Intent(X5TaskActivity.this, AlnoNoActivity.class));
        }

        @JavascriptInterface
        public void LoginGame() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "LoginGame");

            ActivityNavigator.start(X5TaskActivity.this, MainActivity.class);
        }

        @JavascriptInterface
        public void RebateGuide() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "RebateGuide");

            ActivityNavigator.start(X5TaskActivity.this, TeacheringActivity.class);
        }

        @JavascriptInterface
        public void SetNickname() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "SetNickname");

            ActivityNavigator.start(X5TaskActivity.this, EditNickNameActivity.class);
        }

        @JavascriptInterface
        public void ShowBindDialog() {
            CommonUtils.logDebug(X5TaskActivity.class.getSimpleName(), "ShowBindDialog");

            // Views and dialogs must be created on the main thread, so this block is posted there
            // from the bridge's thread.
            runOnUiThread(() -> {
                View view = View.inflate(context, R.layout.dialog_newone_bindphone, null);
                TextView mTvCancel = view.findViewById(R.id.dialog_cancel_tv);
                TextView mTvOk = view.findViewById(R.id.dialog_ok_tv);
                Dialog dialog = DialogFactory.createDialog(context, view, false);

                // Inside the lambda, this is the JsBridge, not the activity, so the bridge is what
                // ActionClickListener receives along with the dialog.
                mTvOk.setOnClickListener(new ActionClickListener(this, dialog, 12));

                mTvCancel.setOnClickListener(new CancelClickListener(dialog, 3));
                dialog.show();
            });
        }
    }
}
