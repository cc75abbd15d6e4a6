/*
 * Shows a payment page in a WebView, reports the outcome through the callback held in PayManager,
 * then finishes. The page comes from the "order_pay_params" extra, either as a URL or as raw
 * markup. Script on the page calls the "android" bridge, which stores a result code in the static
 * payResultCode and may confirm it. Wallet, mail and phone links open in outside apps, and loading
 * a page whose URL contains "login.html" counts as success. The back key and the toolbar
 * navigation both go through confirmExit.
 */
package com.galsavel.gameapp.pay;

import app.util2.CommonUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsavel.gameapp.R;

import payment.PayHost;
import app.pay.PayManager;
import app.pay.PayResultCallback;


import org.json.JSONObject;

public class FYPayWebViewActivity extends Activity implements PayHost {

    public WebView webView;
    public String payParams;
    /**
     * Null or empty means no result yet; "1" means success. It is written by PayJsBridge.payRes
     * and read by confirmExit and payResConfirm.
     */
    public static String payResultCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yc_activity_web_pay);

        MaterialToolBar toolbar = findViewById(R.id.web_pay_toolbar);
        toolbar.setTitle("订单支付");
        toolbar.setTitleStyle(Typeface.BOLD);
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar's back arrow follows the same exit path as the hardware back key.
        toolbar.setNavigationOnClickListener(v -> confirmExit());

        webView = findViewById(R.id.web_pay_content);
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(false); // 禁止缩放
        settings.setDomStorageEnabled(true); // 开启DOM存储
        settings.setBuiltInZoomControls(false); // 关闭内置的缩放控件
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
        // 设置混合内容支持方式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 在当前WebView内处理页面跳转
        webView.setWebViewClient(new PayWebViewClient(this));
        // 注册供页面调用的JS接口
        webView.addJavascriptInterface(new PayJsBridge(this), "android");

        // Falls back to Bundle.EMPTY so the reads below need no null check; a missing extra then
        // reads as null.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY;
        bundle.getInt("order_pay_mode", -1);
        payParams = bundle.getString("order_pay_params");
        // With no parameters nothing is loaded; the failure is reported and the activity finishes
        // at once.
        if (payParams == null) {
            finishWithResult(false, "支付地址为空");
            // 支付地址为空
        } else {
            // 载入
            if (payParams.startsWith("http:") || payParams.startsWith("https:")) {
                webView.loadUrl(payParams);
            } else {
                String html = "<html>" + payParams + "</html>";
                webView.loadData(html, "text/html;charset=utf-8", "UTF-8");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // clearCache(true) also removes cached files on disk. The field is nulled afterwards
            // so the pause and resume guards skip the destroyed view.
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is routed to confirmExit. The superclass handler is never called, for
        // any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }

    public final void confirmExit() {
        // With no recorded code the user must confirm before the payment is cancelled. With a
        // recorded code the activity closes at once: "1" reports success, and any other value, for
        // example "0", reports failure with "支付取消".
        if (payResultCode == null || payResultCode.equals("")) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确认放弃支付？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishWithResult(false, "取消支付");
                }
            }).setNegativeButton("取消", null).create().show();
        } else {
            boolean isSuccess = payResultCode.equals("1");
            finishWithResult(isSuccess, isSuccess ? "支付成功" : "支付取消");
        }
    }

    public final void finishWithResult(boolean isSuccess, String msg) {
        ((PayResultCallback) PayManager.getInstance().data).onResult(isSuccess, isSuccess ? "支付成功" : msg);
        FYPayWebViewActivity.this.finish();
    }

    /**
     * Holds the host as a PayHost but casts it to FYPayWebViewActivity whenever it acts, so only
     * this activity can serve as the host.
     */
    public static final class PayWebViewClient extends WebViewClient {
        public final PayHost payCallback;

        public PayWebViewClient(PayHost payHost) {
            this.payCallback = payHost;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (payCallback != null) {
                // Every finished page is checked, so a redirect to the login page ends the payment
                // even if the bridge never reported.
                FYPayWebViewActivity activity = (FYPayWebViewActivity) payCallback;
                // 跳转到登录页时按支付成功处理
                if (url.contains("login.html")) {
                    activity.finishWithResult(true, "支付成功");
                }
            }
        }

        /**
         * Older string-based overload. Returning true stops the WebView from loading the URL
         * itself. Because the "alipay" and "weixin" prefixes also match the longer scheme forms,
         * any URL beginning with either word goes to an outside app. All other URLs load normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (payCallback == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                ((FYPayWebViewActivity) payCallback).openExternalApp(url, "未检测到支付宝客户端，请安装后重试。");
                return true;
            }

            if (url.startsWith("weixin://") || url.startsWith("weixin")) {
                ((FYPayWebViewActivity) payCallback).openExternalApp(url, "未检测到微信客户端，请安装后重试。");
                return true;
            }

            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                ((FYPayWebViewActivity) payCallback).openExternalApp(url, "设备未安装该支付方式应用");
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (payCallback == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (request == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            if (request.getUrl() == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            String url = request.getUrl().toString();

            if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                ((FYPayWebViewActivity) payCallback).openExternalApp(url, "未检测到支付宝客户端，请安装后重试。");
                return true;
            }

            if (url.startsWith("weixin://") || url.startsWith("weixin")) {
                ((FYPayWebViewActivity) payCallback).openExternalApp(url, "未检测到微信客户端，请安装后重试。");
                return true;
            }

            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                ((FYPayWebViewActivity) payCallback).openExternalApp(url, "设备未安装该支付方式应用");
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * On API 22 and above the URL is parsed with URI_ANDROID_APP_SCHEME, which also accepts
     * "intent:" and "android-app:" forms. Below that it becomes a plain ACTION_VIEW. Any failure,
     * such as a parse error or no app able to handle it, shows the given reason as a toast.
     */
    public final void openExternalApp(String url, String reason) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // NEW_TASK opens the outside app in its own task instead of on top of this activity's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            CommonUtils.showToast(reason);
        }
    }

    /**
     * Methods here are called from page script through the "android" name. WebView runs them on
     * its own bridge thread, not the UI thread.
     */
    public final class PayJsBridge {
        public final PayHost payCallback;

        public PayJsBridge(PayHost payCallback) {
            this.payCallback = payCallback;
        }

        @JavascriptInterface
        public void payRes(String html) {
            try {
                // The page passes markup, so tags and entities are removed first and the remaining
                // text is parsed as JSON.
                String result = Html.fromHtml(html).toString();

                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when "code" is missing or not numeric. So {"code":1} stores "1"
                // and {"msg":"x"} stores "0". Text that fails to parse throws, is caught, and
                // leaves the previous code in place.
                int resCode = jsonObject.optInt("code");
                jsonObject.optString("msg");

                payResultCode = String.valueOf(resCode);

            } catch (Exception e) {
                // do nothing
            }
        }

        @JavascriptInterface
        public void payResConfirm() {
            if (payCallback != null) {
                // Only an exact "1" counts as success; a null or any other code finishes with
                // "支付失败".
                boolean isSuccess = "1".equals(payResultCode);
                ((FYPayWebViewActivity) payCallback).finishWithResult(isSuccess, isSuccess ? "支付成功" : "支付失败");
            }
        }
    }
}
