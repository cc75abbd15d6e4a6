/*
 * Shows a reward web page in a WebView and lets that page ask the app to claim a coupon. initView
 * finds the views, enables JavaScript, installs the chrome and WebView clients, and exposes a
 * CouponBridge to the page under the name youchen. initData uses the webView that initView set up,
 * so initView must run first. initData loads the logged-in user's reward_url when both the user
 * and the URL are non-empty. When the page calls getCoupon, the bridge posts the user's token and
 * the coupon id, and a CouponReceiveCallback bound to this activity handles the reply.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.CommonBaseActivity;

import network.ApiUrls;
import network.NetKit;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;

import app.listener2.WarfareWebClickListener;
import app.listener2.CouponReceiveCallback;

import java.util.HashMap;
import java.util.Objects;

/**
 * 新服战WebActivity
 */
public class NewoneWarfareWebActivity extends CommonBaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ImageView backImage;
    public WebView webView;
    public TextView myCardText;

    public final class CouponBridge {
        @JavascriptInterface
        public void getCoupon(String couponId) {
            CommonUtils.logDebug("couponid", couponId);
            // 发起领取代金券请求
            UserInfo user = AuthUtils.getUser();
            HashMap<String, String> map = new HashMap<>();
            // With no logged-in user nothing is sent, and the page gets no reply.
            if (Objects.nonNull(user)) {
                map.put("token", user.token);
                map.put("coupon_id", couponId);
                NetKit.post2(ApiUrls.COUPON_NEWONE_GET, new CouponReceiveCallback(NewoneWarfareWebActivity.this), map, "COUPON_NEWONE_GET");
            }
        }
    }

    @Override
    public final void initData() {
        UserInfo user = AuthUtils.getUser();
        if (!OtherUtils.isEmpty(user) && !OtherUtils.isEmpty(user.reward_url)) {
            webView.loadUrl(user.reward_url);
        }
    }

    @Override
    public final void initView() {
        backImage = findViewById(R.id.back_iv);
        webView = findViewById(R.id.webview_x5);
        myCardText = findViewById(R.id.tv_my_card);
        backImage.setOnClickListener(new WarfareWebClickListener(this, 0));
        myCardText.setOnClickListener(new WarfareWebClickListener(this, 1));
        WebSettings webSettings = webView.getSettings();

        // 开启 JavaScript
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new DefaultWebChromeClient());
        webView.setWebViewClient(new SslTrustingWebViewClient());
        // Scripts in the loaded page reach the bridge as youchen.getCoupon(id).
        webView.addJavascriptInterface(new CouponBridge(), "youchen");
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_newone_warfare;
    }

}
