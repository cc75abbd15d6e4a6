/*
 * WebView client that leaves key events to the default handling and cancels the load whenever the
 * page's SSL certificate check reports an error.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InfoWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
