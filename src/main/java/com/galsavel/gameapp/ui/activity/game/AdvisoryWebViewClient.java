/*
 * Hands every URL load back to WebViewClient's default handling, so links open inside the same
 * WebView.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 游戏咨询详情页面的WebViewClient
 */
public final class AdvisoryWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
