/*
 * Web client for the H5 game page. It cancels loads that hit an SSL error, and hands links with a
 * few app schemes to other apps through a VIEW intent. Every other link loads in the same WebView
 * with a Referer header.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsavel.gameapp.ui.activity.game.WebGameActivity;

import java.util.HashMap;

import app.http2.AppConfig;
import app.util2.CommonUtils;

public final class WebGameViewClient extends WebViewClient {
    public final WebGameActivity activity;

    public WebGameViewClient(WebGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Log.e("WebGameActivity", "onReceivedSslError sslError=" + sslError.toString());
        // cancel stops the load that hit the error; the super call also cancels by default, so the
        // page is not shown either way.
        sslErrorHandler.cancel();
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The header map is built for every URL, but it is used only when the URL stays in this
        // WebView.
        HashMap<String,String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", AppConfig.h5Host);
        try {
            // These prefixes cover the WeChat, Alipay, mail, phone and QQ schemes plus one custom
            // scheme, all opened outside the WebView.
            if (url.startsWith("weixin://") || //微信
                    url.startsWith("alipays://") || //支付宝
                    url.startsWith("mailto:") || //邮件
                    url.startsWith("tel:") || //电话
                    url.startsWith("mqqwpa://") ||//QQ
                    url.startsWith("app3011://")) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                return true;
            }
        } catch (Exception e) {//没有安装处理该scheme的APP时，启动会抛出异常
            // startActivity throws when no installed app handles the scheme. A QQ-install toast is
            // then shown for every listed scheme, and returning false lets the WebView handle the
            // URL itself.
            CommonUtils.showToast("请先安装QQ~");
            return false;
        }
        //其他URL在内部加载即可，不用外部浏览器加载
        view.loadUrl(url, extraHeaders);
        // Returning true after loadUrl keeps the WebView from loading the same URL a second time.
        return true;
    }
}
