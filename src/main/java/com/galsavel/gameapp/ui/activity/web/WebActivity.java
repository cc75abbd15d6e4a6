/*
 * Shows a single web-type game activity. It reads an ActivityBean from the intent, puts its title
 * and time in the header, and loads its link in a WebView with JavaScript on.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.util2.StatusBarUtils;
import app.web.WebBackClickListener;
import model.ActivityBean;

/**
 * A game activity of the web kind (activity_type "2"): its title and time above its page, which
 * the "item" extra (an ActivityBean) links to.
 */
public class WebActivity extends BaseActivity {
    public TextView title;
    public TextView titleTime;
    public WebView titleContent;
    public View statusBar;
    public ImageView iv_back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);
        // Set before the null check below, so the back icon works even when no item came with the
        // intent.
        iv_back.setOnClickListener(new WebBackClickListener(this));
        ActivityBean item = (ActivityBean) getIntent().getSerializableExtra("item");
        // With no item, the header stays empty and no page loads, but the screen still opens.
        if (item == null) {
            return;
        }
        title.setText(item.getTitle());
        titleTime.setText(item.getActivity_time());
        // The settings and clients are set before loadUrl so that the first page already runs with
        // them. A plain WebViewClient keeps links opening inside this WebView.
        titleContent.getSettings().setJavaScriptEnabled(true);
        titleContent.setWebViewClient(new WebViewClient());
        titleContent.setWebChromeClient(new WebChromeClient());
        titleContent.loadUrl(item.getHerf());
    }
}
