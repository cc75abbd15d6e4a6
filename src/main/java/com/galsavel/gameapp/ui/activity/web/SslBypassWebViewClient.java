/*
 * Cancels the page load whenever the WebView reports an SSL certificate error, so such pages are
 * never shown.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SslBypassWebViewClient extends WebViewClient {
    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
