/*
 * Shows the tutorial screen: a title text and a web page whose address the server supplies.
 * onCreate inflates the layout, binds the views, and posts BT_JPG with the optional game_id extra
 * and the user's token. responseCallback then fills the title and loads the page. Without a user
 * or token, no request is sent and the page stays blank.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.Map;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.rebate.ui.TeacheringCloseListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.StatusBarUtils;
import app.util2.AuthUtils;

import callback.ResultCallback;

import model.UserInfo;

public class TeacheringActivity extends BaseActivity {
    @BindView(R.id.web_teachering)
    public WebView webTeachering;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    public String logTag = "TeacheringActivity";

    @BindView(R.id.teacher_title)
    public TextView teacher_title;

    // 成功回调
    public ResultCallback responseCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String flag) {
            if (flag.equals("getBtjpg")) {
                CommonUtils.logDebug("TeacheringActivity", result);
                try {
                    JSONObject dataJson = new JSONObject(result);
                    int code = dataJson.optInt("code");
                    // Anything other than code 200 leaves the title and page empty.
                    if (code == 200) {
                        JSONObject data = dataJson.optJSONObject("data");
                        // The fields come from data.list. The "hearf" value is the address loaded
                        // into the WebView.
                        JSONObject list = data.optJSONObject("list");
                        String title = list.optString("title");
                        String hearf = list.optString("hearf");
                        String description = list.optString("description");

                        teacher_title.setText(title);
                        webTeachering.loadUrl(hearf);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String ex, String flag) {

        }

        @Override
        public void onFinish2() {

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachering);
        // Binding must come before any field use, because the views are null until
        // ButterKnife.bind creates TeacheringActivity_ViewBinding.
        ButterKnife.bind(this);
        tvTableTitle.setText("图文教学");
        StatusBarUtils.fitStatusBar(this, statusBar);
        //初始化数据
        try {

            // game_id is sent only when the extra is present and non-empty.
            String gameId = getIntent().getStringExtra("game_id");
            Map<String, String> params = new HashMap<>();
            if (!OtherUtils.isEmpty(gameId)) {
                params.put("game_id", gameId + "");
            }

            UserInfo userInfo = AuthUtils.getUser();
            // The request is sent only when a user exists and has a non-empty token.
            if (!OtherUtils.isEmpty(userInfo)) {
                if (!OtherUtils.isEmpty(userInfo.token)) {
                    params.put("token", userInfo.token);
                    NetKit.post2(ApiUrls.BT_JPG, responseCallback, params, "getBtjpg");
                }
            }
        } catch (Exception e) {
            CommonUtils.logDebug(logTag, e.toString());
        }
        // The back button is wired after the request, so it works even when the try block failed.
        ivBack.setOnClickListener(new TeacheringCloseListener(this));

    }

}
