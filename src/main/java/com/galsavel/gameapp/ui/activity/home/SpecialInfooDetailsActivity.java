/*
 * Detail screen for one home-page special information item. onCreate reads the item id, title and
 * subtitle from the launching intent, then posts the id to the information-content endpoint and
 * wires the back and download buttons to one shared listener. The reply arrives in the callback
 * field. On success it fills the header texts and icon, builds up to three label views from the
 * returned tag lists, configures the WebView and loads the returned address when it uses http or
 * https. Failure and finish events do nothing.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import app.listener2.SpecialInfoClickListener;

import callback.ResultCallback;

/**
 * 描述：首页专题资讯详情页面
 */
public class SpecialInfooDetailsActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.tvTitle)
    public TextView tv_title;
    @BindView(R.id.tv_two_title)
    public TextView tv_two_title;
    @BindView(R.id.web)
    public WebView web;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_starttime)
    public TextView tv_starttime;
    @BindView(R.id.tv_down)
    public TextView tv_down;
    @BindView(R.id.rl_game_lable)
    public LinearLayout rl_game_lable;

    public String TAG = SpecialInfooDetailsActivity.class.getSimpleName();
    /**
     * Read from the intent extras in onCreate; each is null when the launcher did not supply it.
     */
    public String infoId;
    public String title;
    public String subtitle;
    /**
     * Set from the reply's game_id; stays 0 until a successful reply arrives, and optInt also
     * yields 0 when the key is absent.
     */
    public int gameId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_details);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
        //修改沉浸式状态栏
        StatusBarUtils.fitStatusBar(this, statusBar);

        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);

        // Any exception while reading extras is only logged, so the request below still runs,
        // possibly with a null id.
        try {
            infoId = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            subtitle = getIntent().getStringExtra("subtitle");
        } catch (Exception e) {
            CommonUtils.logDebug(TAG, e.toString());
        }

        // The map filled by appendPutMap becomes the post body; the tag string given to post2 is
        // what onSuccess2 compares to route the reply.
        HashMap<String, String> map = new HashMap<>();
        CommentViewUtils.appendPutMap(new StringBuilder(), infoId, "", map, "information_id");
        NetKit.post2(ApiUrls.INFORMATION_CONTENT, callback, map, "getInformationContent");

        SpecialInfoClickListener listener = new SpecialInfoClickListener(this);
        ivBack.setOnClickListener(listener);
        tv_down.setOnClickListener(listener);
    }

    /**
     * Only onSuccess2 does work here, and only for the getInformationContent tag.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String success, String tag) {
            if (tag.equals("getInformationContent")) {
                CommonUtils.logDebug(TAG, "首页专题资讯详情：" + success);

                try {
                    JSONObject jsonObject = new JSONObject(success);
                    // optInt gives 0 when code is missing, so any reply without code 200 leaves
                    // the screen as it was.
                    final int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                        gameId = jsonObjectData.optInt("game_id");
                        // This local title shadows the field; the headline set further down reads
                        // the intent's title through SpecialInfooDetailsActivity.this.title, so
                        // this value is not displayed.
                        String title = jsonObjectData.optString("title");
                        String createTime = jsonObjectData.optString("createtime");
                        String identification = jsonObjectData.optString("identification");
                        String href = jsonObjectData.optString("href");
                        String gameName = jsonObjectData.optString("game_name");
                        String icon = jsonObjectData.optString("icon");
                        JSONArray jsonArrayTag = jsonObjectData.optJSONArray("tag");
                        JSONArray jsonArrayKeyTag = jsonObjectData.optJSONArray("key_tag");
                        // Missing arrays become empty ones so the length checks below need no null
                        // tests.
                        if (jsonArrayTag == null) {
                            jsonArrayTag = new JSONArray();
                        }
                        if (jsonArrayKeyTag == null) {
                            jsonArrayKeyTag = new JSONArray();
                        }

                        // Each entry is a one-key map from label text to its origin: "1" for tag,
                        // "2" for key_tag.
                        List<Map<String, String>> list = new ArrayList<>();
                        // With both arrays empty the label row is hidden and no label views are
                        // created.
                        if (jsonArrayTag.length() <= 0 && jsonArrayKeyTag.length() <= 0) {
                            rl_game_lable.setVisibility(View.GONE);
                        } else {
                            if (jsonArrayTag.length() > 0) {
                                for (int i = 0; i < jsonArrayTag.length(); i++) {
                                    // Tags fill the list first, and the cap of three covers both
                                    // arrays together. Example: tag [a, b] and key_tag [x, y] give
                                    // a as 1, b as 1, x as 2, and y is dropped. Once three entries
                                    // are held, the loops keep running but add nothing.
                                    if (list.size() < 3) {
                                        Map<String, String> keywordMap = new HashMap<>();
                                        Object obj = jsonArrayTag.get(i);
                                        keywordMap.put(String.valueOf(obj), "1");
                                        list.add(keywordMap);
                                    }
                                }
                            }

                            if (jsonArrayKeyTag.length() > 0) {
                                for (int i = 0; i < jsonArrayKeyTag.length(); i++) {
                                    if (list.size() < 3) {
                                        Map<String, String> keywordMap = new HashMap<>();
                                        Object obj = jsonArrayKeyTag.get(i);
                                        keywordMap.put(String.valueOf(obj), "2");
                                        list.add(keywordMap);
                                    }
                                }
                            }

                            for (int i = 0; i < list.size(); i++) {
                                Map<String, String> map = list.get(i);
                                Set<String> keySet = map.keySet();
                                for (String key : keySet) {
                                    if (map.get(key).equals("1")) {
                                        TextView labelTv = new TextView(SpecialInfooDetailsActivity.this);
                                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        labelTv.setLayoutParams(llp);
                                        labelTv.setText(key);
                                        labelTv.setBackgroundResource(R.drawable.bg_select_recomment_label);
                                        // Max five ems, a single line and end ellipsis keep long
                                        // label text to a short width ending in an ellipsis.
                                        labelTv.setMaxEms(5);
                                        labelTv.setEllipsize(TextUtils.TruncateAt.END);
                                        labelTv.setSingleLine(true);
                                        labelTv.setTextColor(getResources().getColor(R.color.tag_text_f7642a));
                                        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                        // Padding and margins here are raw int arguments, so they
                                        // are pixels, not dp.
                                        labelTv.setPadding(7, 3, 7, 3);
                                        labelTv.setGravity(Gravity.CENTER);
                                        // getLayoutParams returns the llp object just set, so
                                        // changing its margins before addView takes effect.
                                        LinearLayout.LayoutParams labelLp = (LinearLayout.LayoutParams) labelTv.getLayoutParams();
                                        // Every origin-1 label except the first in the list gets a
                                        // 12px left gap.
                                        if (i > 0) {
                                            labelLp.setMargins(12, 0, 0, 0);
                                        }
                                        rl_game_lable.addView(labelTv);
                                    } else {
                                        TextView labelTv = new TextView(SpecialInfooDetailsActivity.this);
                                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        labelTv.setLayoutParams(llp);
                                        labelTv.setText(String.valueOf(key));
                                        labelTv.setMaxEms(5);
                                        labelTv.setEllipsize(TextUtils.TruncateAt.END);
                                        labelTv.setSingleLine(true);
                                        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                        labelTv.setTextColor(getResources().getColor(R.color.zi_back_9));
                                        LinearLayout.LayoutParams labelLp = (LinearLayout.LayoutParams) labelTv.getLayoutParams();
                                        // Tag labels always come first in the list, so a key_tag
                                        // label needs a gap whenever any tag exists. Only when
                                        // tags are empty does the first key_tag label (i == 0) sit
                                        // flush left. Example: tag [] and key_tag [x, y] give x no
                                        // margin and y 12px.
                                        if (jsonArrayTag.length() > 0 || i > 0) {
                                            labelLp.setMargins(12, 0, 0, 0);
                                        }
                                        rl_game_lable.addView(labelTv);
                                    }
                                }
                            }
                        }

                        tv_title.setText(SpecialInfooDetailsActivity.this.title);
                        tv_two_title.setText(subtitle);
                        tv_starttime.setText(createTime);
                        ImageLoader.loadRounded(icon, iv_icon, 20);
                        tv_game_name.setText(gameName);

                        // JavaScript and DOM storage are on, and wide viewport with overview mode
                        // scales the page to the view width. Caching is off, so each load fetches
                        // fresh content, and zoom is disabled.
                        WebSettings webSettings = web.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                        webSettings.setSupportZoom(false);
                        webSettings.setBuiltInZoomControls(false);
                        webSettings.setDisplayZoomControls(false);
                        webSettings.setDomStorageEnabled(true);
                        // Compatibility mode lets an https page load some http subresources
                        // instead of blocking all of them.
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        // With a WebViewClient set, links open inside this WebView, and
                        // InfoWebViewClient cancels any load that reports an SSL error.
                        web.setWebViewClient(new InfoWebViewClient());
                        // Only http and https addresses are loaded, compared case-insensitively.
                        // An empty or scheme-less href gives a null scheme, and the WebView stays
                        // blank.
                        String scheme = Uri.parse(href).getScheme();
                        if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                            web.loadUrl(href);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error ends the update at that point and is only printed; views
                    // already set keep their new values.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String tag) {

        }

        @Override
        public void onFinish2() {

        }
    };
}
