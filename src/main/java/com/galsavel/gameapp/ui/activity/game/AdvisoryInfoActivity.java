/*
 * Shows one information article. onCreate binds the views, swaps the header and web view against
 * an error layout by network state, and posts a request tagged "getInformationContent" with this
 * activity as the callback. onSuccess2 picks the response by that tag, fills the title and a
 * month-day time label, and passes the returned href to loadContent. loadContent configures the
 * WebView and loads that URL. The intent extras "advisory_id" and "type_id" are read once in
 * onCreate and feed only the request and the label styling.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.listener.AdvisoryInfoFinishListener;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import callback.ResultCallback;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏咨询信息界面--Activity
 */
public class AdvisoryInfoActivity extends BaseActivity implements ResultCallback {
    @BindView(R.id.status_bar)
    public View status_bar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.tv_advisory_label)
    public TextView tvAdvisoryLabel;
    @BindView(R.id.tv_advisory_title)
    public TextView tvAdvisoryTitle;
    @BindView(R.id.tv_advisory_time)
    public TextView tvAdvisoryTime;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.bg_details)
    public LinearLayout bg_details;
    @BindView(R.id.btn_rebate)
    public Button btnRebate;


    /**
     * 获取咨询详情
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory_info);
        // Bind before any field use; every @BindView field below stays null until this call fills
        // it from the inflated layout.
        ButterKnife.bind(this);

        // Only visibility changes here; the content request further down is sent whether or not
        // this network check passes.
        if (CommonUtils.isNetworkAvailable(this)) {
            llTop.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
        StatusBarUtils.fitStatusBar(this, status_bar);

        // 返回
        ivBack.setOnClickListener(new AdvisoryInfoFinishListener(this));

        // Either extra may be absent from the intent and then reads as null.
        String advisory_id = getIntent().getStringExtra("advisory_id");
        String type_id = getIntent().getStringExtra("type_id");

        HashMap params = StringHelper.mapOf("information_id", advisory_id);
        // Only a type_id equal to "资讯" adds the type_id parameter and restyles the label,
        // background and rebate button; any other value leaves the layout's defaults in place.
        if (!OtherUtils.isEmpty(type_id)) {
            if (type_id.equals("资讯")) {
                params.put("type_id", "4");
                tvAdvisoryLabel.setText("资讯");
                bg_details.setBackground(getResources().getDrawable(R.drawable.zi_xun_bg_blue));
                tvAdvisoryLabel.setBackground(getResources().getDrawable(R.drawable.zi_blue_lable_shape));
                btnRebate.setVisibility(View.GONE);
            }
        }

        // The last argument is the tag that onSuccess2 matches on, so changing it here means
        // changing it there too.
        NetKit.post2(ApiUrls.informationContentUrl, this, params, "getInformationContent");

    }

    /**
     * 请求成功回调
     *
     * @param result_json 请求结果
     * @param what_ajax   what
     */
    @Override
    public final void onSuccess2(String result_json, String what_ajax) {

        try {
            // Responses carrying any other tag are ignored.
            if (what_ajax.equals("getInformationContent")) {
                CommonUtils.logDebug("AdvisoryInfoActivity", "咨询详情:" + result_json);
                JSONObject jsonObjectUser = new JSONObject(result_json);
                // optInt gives 0 when "code" is missing or not numeric, so such a response fails
                // the "200" test and leaves the views unchanged.
                String code = jsonObjectUser.optInt("code") + "";
                if (code.equals("200")) {
                    JSONObject jsonObjectData = jsonObjectUser.optJSONObject("data");
                    String data_href = jsonObjectData.optString("href");
                    String data_title = jsonObjectData.optString("title");
                    String data_content = jsonObjectData.optString("content");
                    String data_label = jsonObjectData.optString("label");
                    String data_createtime = jsonObjectData.optString("createtime");

                    tvAdvisoryTitle.setText(data_title);
                    // optString returns a JSON null as the text "null"; that case, or a value too
                    // short to slice, clears the time instead of slicing it.
                    if (data_createtime.equals("null") || data_createtime.length() < 10) {
                        tvAdvisoryTime.setText("");
                    } else {
                        // 取出月和日显示
                        String title = data_createtime.substring(5, 10);
                        String m = title.substring(0, 2);
                        String d = title.substring(3, 5);
                        tvAdvisoryTime.setText(m + "月" + d + "日");
                    }

                    // href is used as a URL; the title and time are already set before loading
                    // starts.
                    loadContent(data_href);

                }
            }

        } catch (JSONException e) {
            // A malformed body only logs the stack trace, and the screen keeps whatever it showed.
            e.printStackTrace();
        }

    }

    /**
     * Failures and the finish event are ignored, so a failed request leaves the header and web
     * view as the layout set them.
     */
    @Override
    public final void onFailure(String result_json, String what_ajax) {
    }

    @Override
    public final void onFinish2() {

    }

    // 加载咨询详情
    public final void loadContent(String content) {
        // Settings are applied on every call before loading: JavaScript and DOM storage are on,
        // the page fits the screen width through wide viewport plus overview mode, zoom is off,
        // and LOAD_NO_CACHE fetches from the network rather than the cache.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        settings.setDomStorageEnabled(true);

        // Lets an HTTPS page load some passive HTTP subresources such as images, but not scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setHorizontalScrollBarEnabled(false); //水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        webView.setScrollbarFadingEnabled(true);
        webView.loadUrl(content);
        // The client is attached after loadUrl; AdvisoryWebViewClient defers to the default
        // handling for every URL.
        webView.setWebViewClient(new AdvisoryWebViewClient());
    }

}
