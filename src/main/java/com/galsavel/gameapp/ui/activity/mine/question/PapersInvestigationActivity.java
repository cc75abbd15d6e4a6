/*
 * Shows a questionnaire web page inside a WebView and closes itself when the page reports success.
 * onCreate binds the views, configures the WebView, registers the JsBridge under the name android,
 * installs the client and key listener, and only then loads the questionnaire address built from
 * the intent's paper_type. The page's script drives the exit: it calls finishActivity with a JSON
 * string, and the activity finishes only when that JSON carries code 200.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.questionnaire.BackClickListener;
import app.questionnaire.QuestionnaireKeyListener;
import app.questionnaire.QuestionnaireWebViewClient;

import app.util2.StatusBarUtils;
import network.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷调查：
 */
public class PapersInvestigationActivity extends BaseActivity {
    /**
     * Tag for the log line JsBridge writes; as an instance field, the inner bridge class reads it
     * through the outer activity.
     */
    public String logTag = "PapersInvestigationActivity";
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.web_paper)
    public WebView webPaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_investigation);
        ButterKnife.bind(this);
        tvTableTitle.setText("问卷调查");
        StatusBarUtils.fitStatusBar(this, statusBar);

        // 设置 WebView
        WebSettings webSettings = webPaper.getSettings();
        // Script must run for the page to work and to reach the JsBridge registered below.
        webSettings.setJavaScriptEnabled(true);// 开启 JS 效果
        webSettings.setUseWideViewPort(true); // 任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        webSettings.setSupportZoom(false);// 禁止缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //允许https、http混合加载（兼容模式，仅图片、媒体等被动内容）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webPaper.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 返回功能：
        BackClickListener backClickListener = new BackClickListener(this);
        ivBack.setOnClickListener(backClickListener);

        // Registered before loadUrl so the first page load already exposes the bridge to scripts
        // as window.android.
        webPaper.addJavascriptInterface(new JsBridge(), "android");

        //设置 WebViewClient
        webPaper.setWebViewClient(new QuestionnaireWebViewClient(this));

        //监听 WebView 的按键
        webPaper.setOnKeyListener(new QuestionnaireKeyListener(this));

        // The questionnaire of the type the starter put.
        webPaper.loadUrl(ApiUrls.QUESTIONNAIRE + getIntent().getIntExtra("paper_type", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 供 H5 页面调用的接口
     */
    public final class JsBridge {
        /**
         * Takes the page's result as JSON text; a missing or non-numeric code reads as 0, and
         * malformed text is only printed, so in both cases the screen stays open.
         */
        @SuppressLint("JavascriptInterface")
        @android.webkit.JavascriptInterface
        public void finishActivity(String result) {
            //H5 回调成功后关闭页面
            Log.e(logTag, "跟H5的回调：" + result);
            try {
                JSONObject resultObject = new JSONObject(result);
                int code = resultObject.optInt("code");
                String msg = resultObject.optString("msg");
                if (code == 200) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
