/*
 * Shows the user service agreement in an in-app web view whose address comes from the server.
 * initView configures the WebView, and initData posts to the agreement endpoint under the tag
 * "agreement". The reply reaches onSuccess2, which loads the "hearf" link from its "data" object
 * when the code is 200. Back presses step through the web view's history before leaving the
 * screen.
 */
package com.galsavel.gameapp.ui.activity.mine;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import network.ApiUrls;
import network.NetKit;

import com.galsavel.gameapp.uitls.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.webView)
    public WebView mWebView;
    public String tag3 = "AgreementActivity";

    @Override
    public final int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public final void initToolbar() {
        this.setupTitleBar(this.mToolbar, "用户服务协议");
    }

    @Override
    public final void initView() {
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.setWebViewClient(new WebViewClient());
        this.mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public final void initData() {
        // The response comes back in onSuccess2 under the "agreement" tag
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty, so the request carries no form fields.
        NetKit.post2(ApiUrls.AGREEMENT_URL, this, params, "agreement");
    }

    @Override
    public final void initListener() {
    }

    /**
     * Back first steps through pages opened inside the web view; the activity closes only once
     * there is no earlier page.
     */
    @Override
    public final void onBackPressed() {
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSuccess2(String result, String url) {
        LogUtils.d(this.tag3, result);
        JSONObject jsonOb = null;

        try {
            jsonOb = new JSONObject(result);
            int dataCode = jsonOb.optInt("code");
            if (dataCode == 200) {
                JSONObject dataObj = jsonOb.optJSONObject("data");
                String hearf = dataObj.optString("hearf");
                LogUtils.d(this.tag3, "hearf:" + hearf);
                this.mWebView.loadUrl(hearf);
                // Scrollbars are turned off after loading starts, so they are hidden for the
                // agreement page.
                this.mWebView.setVerticalScrollbarOverlay(false);
                this.mWebView.setVerticalScrollBarEnabled(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String message, String url) {
    }
}
