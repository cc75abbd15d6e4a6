package com.galsavel.gameapp.ui.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.util2.StatusBarUtils;
import app.web.PlugInClickListener;

/**
 * An H5 page (ads, welfare activities) loaded from the "url" extra. The back icon steps back
 * through the page's history and leaves at its start; the close icon leaves at once.
 */
public class PlugInScreenH5Activity extends BaseActivity {
    public WebView webView;
    public TextView tvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug_in_screen_h5);
        StatusBarUtils.fitStatusBar(this, findViewById(R.id.status_bar));
        tvTitle = findViewById(R.id.tv_table_title);
        webView = findViewById(R.id.web_view);
        ImageView back = findViewById(R.id.iv_back);
        ImageView close = findViewById(R.id.iv_table_right);
        back.setOnClickListener(new PlugInClickListener(this, 0));
        close.setOnClickListener(new PlugInClickListener(this, 1));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The back icon: one page back in the H5 history, or leave the screen from its first page.
     */
    public void handleClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
