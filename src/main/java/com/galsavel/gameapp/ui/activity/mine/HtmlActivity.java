package com.galsavel.gameapp.ui.activity.mine;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import app.util2.CommonUtils;

public class HtmlActivity extends BaseTitleBarActivity {
    public Toolbar toolbar;
    public WebView webView;
    public String intentType;

    @Override
    public final int getLayout() {
        return R.layout.activity_html_base;
    }


    @Override
    public final void initView() {
        this.webView = (WebView) this.findViewById(R.id.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setWebChromeClient(new WebChromeClient());
        // intentType is set only in initToolbar, so initToolbar must run before initView or no
        // page loads.
        if ("third_sdk".equals(this.intentType)) {
            this.webView.loadUrl("file:///android_asset/third.html");
        } else if ("cancel_tips".equals(this.intentType)) {
            this.webView.loadUrl("file:///android_asset/cancel.html");
        }

    }

    /**
     * Back moves through web view history first and leaves the screen only when none remains.
     */
    @Override
    public final void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void initToolbar() {
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        Intent intent = this.getIntent();
        if (intent != null) {
            // An empty or missing extra leaves intentType null, which the equals checks in
            // initView handle without error.
            if (CommonUtils.isNotEmptyText(intent.getStringExtra("type_intent"))) {
                this.intentType = intent.getStringExtra("type_intent");
                if (this.intentType.equals("third_sdk")) {
                    this.setupTitleBar(this.toolbar, "星河互娱数据共享情况");
                } else if (this.intentType.equals("cancel_tips")) {
                    this.setupTitleBar(this.toolbar, "账号注销协议");
                }
            }
        }

    }
}
