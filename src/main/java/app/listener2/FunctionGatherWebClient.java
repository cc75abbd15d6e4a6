/*
 * WebView client for FunctionGatherActivity that stops loading on TLS errors and blocks navigation
 * to one path.
 */
package app.listener2;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;

import java.util.Objects;

public final class FunctionGatherWebClient extends WebViewClient {

    public final FunctionGatherActivity activity;

    public FunctionGatherWebClient(FunctionGatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // cancel() aborts the load instead of proceeding past the certificate error.
        sslErrorHandler.cancel();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (Objects.equals(webResourceRequest.getUrl().getPath(), activity.popUrl)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
