/*
 * Shows one question's details from the ProblemBean passed under "itemDetails": its title goes
 * into a TextView and its hearf value is loaded as a URL into a WebView. Before loading, onCreate
 * sets up the WebView with JavaScript on, a wide viewport fitted to the screen, no cache, no zoom
 * and hidden scrollbars. The back icon gets a listener built with this activity.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.rebate.ui.DefaultWebViewClient;
import app.rebate.ui.ProblemDetailsBackListener;
import app.util2.StatusBarUtils;
import model.ProblemBean;

public class ProblemDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.xt_question_info_title)
    public TextView xtQuestionInfoTitle;
    @BindView(R.id.xt_question_info_time)
    public TextView xtQuestionInfoTime;
    @BindView(R.id.xt_question_info_tv_content)
    public WebView xtQuestionInfoTvContent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_details);
        ButterKnife.bind(this);
        tvTableTitle.setText("问题详情");

        StatusBarUtils.fitStatusBar(this, statusBar);

        Intent intent = getIntent();
        // The launching intent must carry a ProblemBean under this key; without it the next line
        // throws a NullPointerException.
        ProblemBean itemBundle = (ProblemBean) intent.getSerializableExtra("itemDetails");

        String title = itemBundle.getTitle();
        // The hearf value is what loadUrl receives below, so it must hold a loadable URL.
        String content = itemBundle.getHearf();
        xtQuestionInfoTitle.setText(title);

        WebSettings settings = xtQuestionInfoTvContent.getSettings();
        //允许使用js
        settings.setJavaScriptEnabled(true);
        // With overview mode, the page lays out at its own viewport width and is zoomed out to fit
        // the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches the page from the network on every load instead of using cached
        // copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 是否支持缩放
        settings.setSupportZoom(false);
        // 是否显示缩放控件
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        // Lets an HTTPS page load some passive HTTP subresources such as images, but not scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //不显示滚动条
        xtQuestionInfoTvContent.setHorizontalScrollBarEnabled(false);
        xtQuestionInfoTvContent.setVerticalScrollBarEnabled(false);

        xtQuestionInfoTvContent.setScrollbarFadingEnabled(true);

        // The client is set before loadUrl so it already handles this first load.
        xtQuestionInfoTvContent.setWebViewClient(new DefaultWebViewClient());
        xtQuestionInfoTvContent.loadUrl(content);

        ivBack.setOnClickListener(new ProblemDetailsBackListener(this));
    }
}
