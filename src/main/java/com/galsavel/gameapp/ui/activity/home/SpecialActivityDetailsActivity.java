/*
 * Shows the details of one special event. It reads an id, title and subtitle from the launching
 * intent, posts the id to the activity-content endpoint, and fills the header, up to three labels
 * and an embedded web page from the JSON reply. onCreate binds the views before the request is
 * sent, because the reply callback writes straight into those bound fields. Network failures and
 * replies with a code other than 200 leave the screen as laid out. A single click listener built
 * with this activity handles the back and download views.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.Gravity;
import android.util.TypedValue;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.image.ImageLoader;

import network.ApiUrls;
import network.NetKit;

import comment.CommentViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import app.listener2.SpecialDetailsClickListener;

import callback.ResultCallback;

public class SpecialActivityDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.rl_game_lable)
    public LinearLayout rl_game_lable;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.tv_down)
    public TextView tv_down;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_starttime)
    public TextView tv_starttime;
    @BindView(R.id.tvTitle)
    public TextView tv_title;
    @BindView(R.id.tv_two_title)
    public TextView tv_two_title;
    @BindView(R.id.web)
    public WebView web;
    /**
     * Value of the intent's "id" extra, sent as the activity id; it stays null if the extra is
     * missing.
     */
    public String activityId;
    /**
     * Set from the reply's "game_id"; it stays 0 until a reply with code 200 arrives.
     */
    public int gameId;
    /**
     * title and subtitle come from the intent extras, not from the reply, but are only shown once
     * a reply with code 200 arrives.
     */
    public String subtitle;
    public String title;
    /**
     * Log tag passed to CommonUtils.logDebug by the callback and by onCreate.
     */
    public String TAG = "SpecialInfooDetailsActivity";
    /**
     * Receives the reply to the request sent in onCreate; each method is given the tag that was
     * passed to NetKit.post2.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String str, String str2) {
            // Only replies tagged "getActivityContent" are parsed; any other tag is ignored.
            if (str2.equals("getActivityContent")) {
                CommonUtils.logDebug(SpecialActivityDetailsActivity.this.TAG, "首页专题活动详情：" + str);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A reply whose code is not 200 changes nothing on screen.
                    if (jSONObject.optInt("code") == 200) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("data");
                        SpecialActivityDetailsActivity.this.gameId = optJSONObject.optInt("game_id");
                        optJSONObject.optString("title");
                        String optString = optJSONObject.optString("createtime");
                        optJSONObject.optString("identification");
                        String optString2 = optJSONObject.optString("href");
                        String optString3 = optJSONObject.optString("game_name");
                        String optString4 = optJSONObject.optString("icon");
                        optJSONObject.optString("tag");
                        String str4 = "";
                        for (int i = 0; optJSONObject.optJSONArray("key_tag") != null && i < optJSONObject.optJSONArray("key_tag").length(); i++) {
                            str4 = str4 + optJSONObject.optJSONArray("key_tag").get(i);
                        }
                        // Title and subtitle are written from the stored intent values, while the
                        // start time, icon and game name come from this reply.
                        SpecialActivityDetailsActivity.this.tv_title.setText(SpecialActivityDetailsActivity.this.title);
                        SpecialActivityDetailsActivity.this.tv_two_title.setText(SpecialActivityDetailsActivity.this.subtitle);
                        SpecialActivityDetailsActivity.this.tv_starttime.setText(optString);
                        // Loads the reply's "icon" into iv_icon with a corner radius of 20 via
                        // ImageLoader.loadRounded.
                        ImageLoader.loadRounded(optString4, SpecialActivityDetailsActivity.this.iv_icon, 20);
                        SpecialActivityDetailsActivity.this.tv_game_name.setText(optString3);
                        // A missing "tag" or "key_tag" array becomes an empty array, so the length
                        // checks below need no null tests.
                        JSONArray optJSONArray = optJSONObject.optJSONArray("tag") != null ? optJSONObject.optJSONArray("tag") : new JSONArray();
                        JSONArray optJSONArray2 = optJSONObject.optJSONArray("key_tag") != null ? optJSONObject.optJSONArray("key_tag") : new JSONArray();
                        // Up to three labels: "1" marks an entry from "tag", "2" one from "key_tag"
                        ArrayList arrayList = new ArrayList();
                        // When both arrays are empty the label row is hidden and no label views
                        // are added.
                        if (optJSONArray.length() <= 0 && optJSONArray2.length() <= 0) {
                            SpecialActivityDetailsActivity.this.rl_game_lable.setVisibility(View.GONE);
                        } else {
                            // "tag" entries fill the list first and "key_tag" entries take
                            // whatever remains of the three slots. For example, with two tags and
                            // four key tags the list holds tag 0, tag 1 and key tag 0.
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                if (arrayList.size() < 3) {
                                    HashMap hashMap = new HashMap();
                                    hashMap.put(String.valueOf(optJSONArray.get(i)), "1");
                                    arrayList.add(hashMap);
                                }
                            }
                            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                if (arrayList.size() < 3) {
                                    HashMap hashMap2 = new HashMap();
                                    hashMap2.put(String.valueOf(optJSONArray2.get(i2)), "2");
                                    arrayList.add(hashMap2);
                                }
                            }
                            // Each map has a single key, the label text, so the inner loop runs
                            // once per list entry and the views are added in list order.
                            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                Map map = (Map) arrayList.get(i3);
                                for (String str5 : (Set<String>) map.keySet()) {
                                    // "1" labels get the bg_select_recomment_label background,
                                    // padding and the tag_text_f7642a color. "2" labels are plain
                                    // text in zi_back_9 with no background or padding.
                                    if (((String) map.get(str5)).equals("1")) {
                                        TextView textView = new TextView(SpecialActivityDetailsActivity.this);
                                        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        textView.setText(str5);
                                        textView.setBackgroundResource(R.drawable.bg_select_recomment_label);
                                        // Each label is at most five ems wide on one line; longer
                                        // text is cut with a trailing ellipsis.
                                        textView.setMaxEms(5);
                                        textView.setEllipsize(TextUtils.TruncateAt.END);
                                        textView.setSingleLine(true);
                                        textView.setTextColor(SpecialActivityDetailsActivity.this.getResources().getColor(R.color.tag_text_f7642a));
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
                                        textView.setPadding(7, 3, 7, 3);
                                        textView.setGravity(Gravity.CENTER);
                                        // Every label after the first gets a 12-pixel left margin,
                                        // which keeps the first label flush with the start of the
                                        // row.
                                        if (i3 > 0) {
                                            ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(12, 0, 0, 0);
                                        }
                                        SpecialActivityDetailsActivity.this.rl_game_lable.addView(textView);
                                    } else {
                                        TextView textView2 = new TextView(SpecialActivityDetailsActivity.this);
                                        textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        textView2.setText(String.valueOf(str5));
                                        textView2.setMaxEms(5);
                                        textView2.setEllipsize(TextUtils.TruncateAt.END);
                                        textView2.setSingleLine(true);
                                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
                                        textView2.setTextColor(SpecialActivityDetailsActivity.this.getResources().getColor(R.color.zi_back_9));
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                                        // A key-tag label is spaced from the label before it.
                                        // Example: with no tags and key tags A and B, A sits at
                                        // index 0 with no margin and B gets 12 pixels.
                                        if (optJSONArray.length() > 0 || i3 > 0) {
                                            layoutParams.setMargins(12, 0, 0, 0);
                                        }
                                        SpecialActivityDetailsActivity.this.rl_game_lable.addView(textView2);
                                    }
                                }
                            }
                        }
                        // Loads the reply's "href" into the web view; the settings below are
                        // applied to the same view right after the loadUrl call.
                        SpecialActivityDetailsActivity.this.web.loadUrl(optString2);
                        WebSettings settings = SpecialActivityDetailsActivity.this.web.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the page is fetched from
                        // the network rather than from the cache.
                        settings.setCacheMode(2);
                        settings.setSupportZoom(false);
                        settings.setBuiltInZoomControls(false);
                        settings.setDisplayZoomControls(false);
                        settings.setDomStorageEnabled(true);
                        // Compatibility mode lets the WebView apply its own policy to HTTP
                        // subresources on HTTPS pages instead of blocking all of them.
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
                        SpecialActivityDetailsActivity.this.web.setLayerType(2, null);
                        SpecialActivityDetailsActivity.this.web.setWebViewClient(new WebViewClient() {
                            @Override
                            public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                                CommonUtils.logDebug(SpecialActivityDetailsActivity.this.TAG, StringHelper.newBuilder("获取的调查问卷ssl").append(sslError.getPrimaryError()).toString());
                                sslErrorHandler.cancel();
                            }

                            @Override
                            public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                                return super.shouldOverrideKeyEvent(webView, keyEvent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Completion and failure are ignored, so a failed request leaves the labels, icon and web
        // view empty.
        @Override
        public final void onFinish2() {
        }

        @Override
        public final void onFailure(String str, String str2) {
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_special_info_details);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, this.statusBar);
        this.web.setHorizontalScrollBarEnabled(false);
        this.web.setVerticalScrollBarEnabled(false);
        // Missing extras come back as null rather than throwing; the catch only logs whatever does
        // throw.
        try {
            this.activityId = getIntent().getStringExtra("id");
            this.title = getIntent().getStringExtra("title");
            subtitle = getIntent().getStringExtra("subtitle");
        } catch (Exception e) {
            CommonUtils.logDebug(this.TAG, e.toString());
        }
        HashMap<String, String> params = new HashMap<>();
        CommentViewUtils.appendPutMap(new StringBuilder(), this.activityId, "", params, "activity_id");
        // The tag "getActivityContent" is the one the callback checks before parsing the reply.
        NetKit.post2(ApiUrls.ACTIVITY_CONTENT_URL, callback, params, "getActivityContent");
        // One listener instance handles clicks on both the back icon and the download text.
        SpecialDetailsClickListener specialDetailsClickListener = new SpecialDetailsClickListener(this);
        this.ivBack.setOnClickListener(specialDetailsClickListener);
        this.tv_down.setOnClickListener(specialDetailsClickListener);
    }
}
