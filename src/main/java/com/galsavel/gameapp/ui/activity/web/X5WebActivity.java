/*
 * Hosts a WebView whose page URL is fetched from the server according to the webType intent extra,
 * and lets page scripts call back into the app. handleIntentBundle stores the type and a snapshot
 * of the logged-in user, setupPageByType posts the matching request, and onSuccess2 loads the URL
 * taken from the response. A login event re-reads the user and repeats the request, so the page
 * switches to its logged-in variant. JsBridge, exposed to scripts as youchen, opens native screens
 * or posts a coupon claim, and sends logged-out users to login. Lifecycle methods pause, resume
 * and finally destroy the WebView.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.game.CouponReceiveActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

import app.model2.KeyValueHolder;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.web.CouponReceiveCallback;
import app.web.GmRulesClickListener;
import app.web.ZeroRulesClickListener;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

public class X5WebActivity extends BaseTitleBarActivity {

    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_text)
    public TextView mToolbarText;
    @BindView(R.id.toolbar_btn)
    public RelativeLayout mToolbarBtn;
    @BindView(R.id.tv_rule_1)
    public TextView Rule_zero;
    /**
     * 当前页面类型
     */
    public int webType = DEFAULT_TYPE;
    /**
     * Kept so onResume and onStop can switch JavaScript on and off after initView has run.
     */
    public WebSettings webSettings;
    /**
     * Used when the webType extra is missing; setupPageByType has no case for 0, so no request is
     * made and the page stays blank.
     */
    public static final int DEFAULT_TYPE=0;
    /**
     * Null means logged out. Read from AuthUtils.getUser on start and again after a
     * login event.
     */
    public UserInfo currentUser;
    /**
     * Last id passed to receiveCoupon; it is only set after the id passes the empty check.
     */
    public String couponId;

    /**
     * 供网页js调用的Java对象
     */
    public final class JsBridge {

        /**
         * 跳转到代金券
         *
         * @param gameId 游戏id
         */
        @JavascriptInterface
        public void jumpToCashCoupon(String gameId) {
            // Runs when page script calls youchen.jumpToCashCoupon; here a user with an empty
            // token counts as logged out, while receiveCoupon only checks for a null user.
            CommonUtils.logDebug(tag, "jumpToCashCoupon");
            // 登录后跳转
            if (currentUser != null && !TextUtils.isEmpty(currentUser.token)) {
                Intent intent = new Intent(self, CouponReceiveActivity.class);
                intent.putExtra("game_id", gameId);
                startActivity(intent);
            }
            // 未登录，跳转到登陆页面
            else {
                jumpToLogin();
            }

        }

        /**
         * 跳转到代金券规则页面
         */
        @JavascriptInterface
        public void jumpToCouponRule(String rule) {
            CommonUtils.logDebug("jumpToCouponRule", rule);
            CommonUtils.logDebug(tag, "jumpToCouponRule");
            // The rule string from the page is passed on unchanged as the CouponRule extra.
            Intent intent = new Intent(self, WebViewRuleActivity.class);
            intent.putExtra("CouponRule", rule);
            startActivity(intent);
        }

        /**
         * 跳转到游戏详情
         *
         * @param gameId 游戏id
         */
        @JavascriptInterface
        public void jumpToGameInfo(String gameId) {
            CommonUtils.logDebug(tag, "jumpToGameInfo");
            Intent intent = new Intent(self, GameInfoActivity.class);
            intent.putExtra("game_id", gameId);
            startActivity(intent);
        }

        /**
         * 跳转到登录页
         */
        @JavascriptInterface
        public void jumpToLogin() {
            CommonUtils.logDebug(tag, "jumpToLogin");
            Intent intent = new Intent(self, LoginVerActivity.class);
            startActivity(intent);
        }

        /**
         * 领取代金券
         *
         * @param id 代金券id
         */
        @JavascriptInterface
        public void receiveCoupon(String id) {
            CommonUtils.logDebug(tag, "receiveCoupon");
            // A null or empty id shows a toast and sends no request, and couponId keeps its
            // previous value.
            if (TextUtils.isEmpty(id)) {
                CommonUtils.showToast("参数错误");
                return;
            }
            couponId = id;
            if (currentUser != null) {
                HashMap<String, String> params = new HashMap<>();
                // The stored token is sent as is, even if empty, because only a null user is
                // rejected above; the reply goes to CouponReceiveCallback under the getCoupon tag.
                params.put("token", currentUser.token);
                params.put("coupon_id", couponId);
                NetKit.post2(ApiUrls.getCouponUrl, new CouponReceiveCallback(X5WebActivity.this), params, "getCoupon");
            } else {
                activity.startActivity(new Intent(activity, LoginVerActivity.class));
            }
        }
    }

    @Override
    public final void initToolbar() {
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public final void initView() {

        webSettings = mWebView.getSettings();
        // 设置WebView是否支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //开启定位功能
        webSettings.setGeolocationEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setBlockNetworkImage(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        // A load that hits a certificate error is cancelled by this client, so such a page shows
        // nothing instead of loading.
        mWebView.setWebViewClient(new SslBypassWebViewClient());
        // 向WebView中添加一个对象，然后由相应的js和java进行接口的规划对应
        mWebView.addJavascriptInterface(new JsBridge(), "youchen");
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes back only on key-down while there is history; otherwise returns false
                // so the event reaches the activity's onKeyDown.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public final void initData() {
        // First load; handleEvent calls the same method again after a login.
        setupPageByType();
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_tencent_web;
    }

    @Override
    public final void handleIntentBundle(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();

        // 获取type
        webType = intent.getIntExtra("webType", DEFAULT_TYPE);
        // 获取用户数据
        currentUser = AuthUtils.getUser();
    }

    @Override
    public final boolean needsEventBus() {
        // Returns true because handleEvent subscribes to login-state events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder event) {
        CommonUtils.logDebug(tag, "接收到是否登陆的状态" + event.tag);
        // tag must be a Boolean: a null tag fails on unboxing and another type throws
        // ClassCastException; a false tag is only logged.
        if ((boolean) event.tag) {
            CommonUtils.logDebug(tag, "handleEvent");
            currentUser = AuthUtils.getUser();
            // Re-running picks the verify URL for types 1 and 3 now that currentUser is set, and
            // shows the coupon button for type 3.
            setupPageByType();
        }
    }

    @Override
    public final void onSuccess2(String result, String tag2) {
        // Handles the replies to all three setupPageByType requests in the same way, since tag2 is
        // never checked.
        CommonUtils.logDebug(tag, "获取加载url：" + result);
        try {
            JSONObject resultObj = new JSONObject(result);
            // The check below uses the value returned by ErrorCodeHandler.handleCode, not the raw
            // code; for example, a result of 200 with data holding a URL string loads that URL,
            // and any other result shows msg as a toast.
            int code = ErrorCodeHandler.handleCode(resultObj.optInt("code"));
            String msg = resultObj.optString("msg");
            //如果返回码为200，说明网络请求成功
            if (code == 200) {
                // getString throws JSONException when data is missing; it is caught and only
                // printed, so the page stays as it was.
                String purl = resultObj.getString("data");
                mWebView.loadUrl(purl);
            }
            else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String msg, String tag2) {

    }

    @Override
    public final void onFinish2() {

    }

    @OnClick(R.id.toolbar_btn)
    public void onClick() {
        // An empty token counts as logged out, as in jumpToCashCoupon; the button is made visible
        // only for type 3 with a user present.
        if (currentUser == null || CommonUtils.isEmptyText(currentUser.token)) {

            startActivity(new Intent(self, LoginVerActivity.class));
        } else {

            startActivity(new Intent(self, CardRollActivity.class));
        }
    }

    @Override
    public final void onDestroy() {
        // Setting the field to null makes later null checks skip the destroyed view;
        // clearCache(true) also removes the on-disk cache files.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has focus its key listener handles back first, and this method only
        // sees what that listener lets through.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                // Example: canGoBack is true but the history holds fewer than 2 entries, so the
                // press falls to the default back handling; otherwise it goes back one page.
                if (mWebBackForwardList.getSize() < 2) {
                    return super.onKeyDown(keyCode, event);
                }
                mWebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mWebView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, so the
            // resumeTimers call in onResume must stay paired with it.
            mWebView.pauseTimers();
            mWebView.onPause();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onResume() {
        super.onResume();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (webSettings != null) {
            // Stops page scripts while the activity is hidden; onResume turns them back on.
            webSettings.setJavaScriptEnabled(false);
        }
    }

    public final void setupPageByType() {
        int resName;
        // Each case sets a title and posts a request whose reply reaches onSuccess2 through this;
        // types 1 and 3 pick a verify URL with a token when a user exists, type 2 always uses one
        // URL and only adds the token, and any other type does nothing.
        switch (webType) {
            case 1: // zero
                setTitleBarWithResource(mToolbar, R.string.zero_play);
                HashMap<String, String> params = new HashMap<>();
                // The rule link is shown for types 1 and 2 only, and each type binds its own rule
                // click listener.
                Rule_zero.setVisibility(View.VISIBLE);

                if (currentUser != null) {
                    params.put("token", currentUser.token);
                    NetKit.post2(ApiUrls.zeroPlayVerifyUrl, this, params, "ZERO_PLAY_VERIFY");
                } else {
                    // When logged out the params map stays empty.
                    NetKit.post2(ApiUrls.zeroPlayUrl, this, params, "ZERO_PLAY");
                }
                // 绑定规则
                Rule_zero.setOnClickListener(new ZeroRulesClickListener(this));
                break;


            case 2: // free_gm
                setTitleBarWithResource(mToolbar, R.string.free_gm);
                HashMap<String, String> params3 = new HashMap<>();
                Rule_zero.setVisibility(View.VISIBLE);

                if (currentUser != null) {
                    params3.put("token", currentUser.token);
                }

                NetKit.post2(ApiUrls.freeGmUrl, this, params3, "FREE_GM");
                // 绑定规则
                Rule_zero.setOnClickListener(new GmRulesClickListener(this));
                break;

            case 3:
                setTitleBarWithResource(mToolbar, R.string.get_coupon);
                // The label and visibility of the button are set only when a user exists; a
                // logged-out run leaves the button unchanged.
                resName = R.string.my_cash_coupon;

                if (currentUser != null) {
                    mToolbarText.setText(resName);
                    mToolbarBtn.setVisibility(View.VISIBLE);
                }
                HashMap<String, String> couponCenterParams = new HashMap<>();
                if (currentUser != null) {
                    couponCenterParams.put("token", currentUser.token);
                    NetKit.post2(ApiUrls.couponCenterVerifyUrl, this, couponCenterParams, "COUPON_CENTER_VERIFY");
                } else {
                    NetKit.post2(ApiUrls.couponCenterUrl, this, couponCenterParams, "COUPON_CENTER");
                }


        }
    }
}
