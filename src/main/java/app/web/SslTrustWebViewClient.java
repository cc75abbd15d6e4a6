/*
 * WebView client that cancels any page load that hits an SSL certificate error, so no such page is
 * shown.
 */
package app.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SslTrustWebViewClient extends WebViewClient {

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

}
