/*
 * Shows one question's detail: its title, its creation time and a web page for its content.
 * initData posts the question_id from the intent to the question content endpoint under the tag
 * getQuestionContent. onSuccess2 handles only that tag, filling the two text views and loading the
 * WebView once the server code is 200. ButterKnife binds the view fields right after the base
 * class's onCreate, and request failures and the finish callback do nothing.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

/**
 * 问题详情
 */
public class QuestionInfoActivity extends BaseActivityTwo {

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.xt_question_info_title)
    public TextView xtQuestionInfoTitle;
    @BindView(R.id.xt_question_info_time)
    public TextView xtQuestionInfoTime;
    @BindView(R.id.xt_question_info_tv_content)
    public WebView xtQuestionInfoTvContent;

    @Override
    public int getLayout() {
        return R.layout.activity_question_info;
    }

    @Override
    public void initData() {
        //传过来的问题id
        String question_id = getIntent().getStringExtra("question_id");
        HashMap<String, String> hashMap = new HashMap<>();
        // Concatenating with an empty string turns a missing extra into the text null instead of a
        // null map value.
        hashMap.put("question_id", "" + question_id);
        NetKit.post2(ApiUrls.QUESTION_CONTENT, QuestionInfoActivity.this, hashMap, "getQuestionContent");
    }

    @Override
    public void initView() {
        tvTableTitle.setText("问题详情");
        StatusBarUtils.fitStatusBar(QuestionInfoActivity.this, statusBar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccess2(String result, String what) {
        if (what.equals("getQuestionContent")) {
            try {
                JSONObject object = new JSONObject(result);
                int code = object.optInt("code");
                // The server code goes through ErrorCodeHandler first, and the screen is filled
                // only if the value it returns is 200.
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    JSONObject data = object.optJSONObject("data");
                    // data and data.question must both be present: optJSONObject returns null for
                    // a missing key, and the resulting NullPointerException is not a
                    // JSONException, so the catch below would not take it.
                    JSONObject question = data.optJSONObject("question");
                    String title = question.optString("title");
                    String content = question.optString("content");
                    String description = question.optString("description");
                    int type = question.optInt("type");
                    String createtime = question.optString("createtime");
                    String href = question.optString("href");

                    xtQuestionInfoTitle.setText(title);
                    xtQuestionInfoTime.setText(createtime);

                    //通过webView显示问题内容
                    //设置 WebView
                    WebSettings webSettings = xtQuestionInfoTvContent.getSettings();
                    webSettings.setJavaScriptEnabled(true);// 开启 JS 效果
                    webSettings.setUseWideViewPort(true); // 任意比例缩放
                    webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
                    webSettings.setSupportZoom(false);// 禁止缩放
                    webSettings.setBuiltInZoomControls(false);
                    webSettings.setDisplayZoomControls(false);

                    //允许https、http混合加载（兼容模式，仅图片、媒体等被动内容）
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

                    xtQuestionInfoTvContent.setHorizontalScrollBarEnabled(false); //水平不显示小滚动条
                    xtQuestionInfoTvContent.setVerticalScrollBarEnabled(false); // 垂直不显示小滚动条
                    xtQuestionInfoTvContent.setScrollbarFadingEnabled(true);

                    // ContentWebViewClient keeps links clicked in the content inside this WebView.
                    xtQuestionInfoTvContent.setWebViewClient(new ContentWebViewClient());

                    // The content field is loaded as an address, not rendered as HTML text.
                    xtQuestionInfoTvContent.loadUrl(content);
                }
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request leaves the title, time and content views as the layout set them.
     */
    @Override
    public void onFailure(String e, String what) {

    }

    @Override
    public void onFinish2() {

    }

}
