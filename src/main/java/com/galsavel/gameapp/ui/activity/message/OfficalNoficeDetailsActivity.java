/*
 * Shows one official notice passed in through the intent. It reads the ArticleBean under "item",
 * sets the title, and loads the bean's hearf value in a WebView with JavaScript enabled. It shows
 * the createtime as a relative time computed by CommonUtils, and sets a back listener built with
 * this activity.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import java.text.ParseException;

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import model.ArticleBean;

import app.notice.NoticeDetailsBackListener;

public class OfficalNoficeDetailsActivity extends BaseActivity {

    @BindView(R.id.web)
    public WebView web;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.iv_image)
    public ImageView ivImage;

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    public String TAG = "OfficalNoficeDetailsActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offical_nofice_details);
        ButterKnife.bind(this);
        tvTableTitle.setText("官方公告");
        StatusBarUtils.fitStatusBar(this, statusBar);
        // The launching intent must carry a Serializable ArticleBean under the key "item".
        ArticleBean articleBean = (ArticleBean) getIntent().getSerializableExtra("item");
        tvTitle.setText(articleBean.getTitle());
        // The hearf value is used as the URL the WebView loads.
        String url = articleBean.getHearf();
        StringHelper.logResponse("获取的链接：", url, TAG);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBlockNetworkImage(false);
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        web.loadUrl(url);
        try {
            // Concatenating with "" turns a null createtime into the string "null" rather than
            // null.
            String time = articleBean.getCreatetime() + "";
            // The stored date-time is first converted to a timestamp string, which formatTimeAgo
            // turns into relative text. A ParseException leaves tvTime unset.
            String c = CommonUtils.dateTimeToTimestamp(time);
            String times = CommonUtils.formatTimeAgo(c);
            tvTime.setText(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        NoticeDetailsBackListener detailsBackListener = new NoticeDetailsBackListener(this);
        ivBack.setOnClickListener(detailsBackListener);
    }
}
