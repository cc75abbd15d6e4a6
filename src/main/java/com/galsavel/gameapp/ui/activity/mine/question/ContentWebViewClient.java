/*
 * Decides each navigation by the default WebViewClient rule, which returns false, so the WebView
 * it is set on loads clicked links itself.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ContentWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
