/*
 * Shows the about screen: a title bar, a text link that opens a fixed website in an outside app,
 * and a list of customer-contact entries loaded from the server. initData posts an empty
 * BASIC_CONFIG request with this activity as the callback. The reply reaches onSuccess2, which
 * builds two InfoRecords from the config and hands them to a CustomerMethodAdapter on
 * aboutRecycle. initView gives that RecyclerView its linear layout manager, and the list stays
 * empty until a good reply arrives.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;
import com.galsavel.gameapp.ui.activity.mine.adapter.CustomerMethodAdapter;

import app.setting.InfoRecord;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivityTwo {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.about_recycle)
    public RecyclerView aboutRecycle;
    @BindView(R.id.tv_web)
    public TextView tv_web;

    @Override
    public final int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public final void initData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // "basicConfig" is the tag that onSuccess2 checks to recognise this reply.
        NetKit.post2(ApiUrls.BASIC_CONFIG, this, mHashMap, "basicConfig");
    }

    @Override
    public final void initView() {
        tvTableTitle.setText("关于星河");
        StatusBarUtils.fitStatusBar(this, statusBar);

        aboutRecycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public final void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tv_web.setOnClickListener(webClickListener);
    }

    public View.OnClickListener webClickListener = v -> {
        // The id check passes for tv_web, the only view this listener is attached to; the VIEW
        // action with a URI lets the system pick an app to open the page.
        if (v.getId() == R.id.tv_web) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://www.games.example");
            intent.setData(content_url);
            startActivity(intent);
        }
    };

    @Override
    public final void onFailure(String msg, String tag) {
    }

    @Override
    public final void onSuccess2(String content, String from) {
        if (from.equals("basicConfig")) {
            CommonUtils.logDebug("AboutActivity", "客服列表:" + content);
            try {
                JSONObject json = new JSONObject(content);
                // The raw code goes through ErrorCodeHandler first, and the list is built only
                // when the result is 200; any other result leaves the screen as it is.
                int code = ErrorCodeHandler.handleCode(json.optInt("code"));
                if (code == 200) {
                    // getJSONObject throws JSONException when data, sdkqq, sdkqq_icon, wechat or
                    // wechat_icon is missing, and the catch then skips the whole list. optString
                    // returns "" when a title or value is missing.
                    JSONObject data = json.getJSONObject("data");
                    ArrayList<InfoRecord> mAboutListRecord = new ArrayList<>();

                    // For each record, name comes from title, content from value, and remark from
                    // the value of the matching _icon entry. The order they are added, sdkqq then
                    // wechat, is the order they are shown.
                    JSONObject object2 = data.getJSONObject("sdkqq");
                    InfoRecord mAboutRecord2 = new InfoRecord();
                    mAboutRecord2.name = object2.optString("title");
                    mAboutRecord2.content = object2.optString("value");
                    mAboutRecord2.remark = data.getJSONObject("sdkqq_icon").optString("value");
                    mAboutListRecord.add(mAboutRecord2);

                    JSONObject object3 = data.getJSONObject("wechat");
                    InfoRecord mAboutRecord3 = new InfoRecord();
                    mAboutRecord3.name = object3.optString("title");
                    mAboutRecord3.content = object3.optString("value");
                    mAboutRecord3.remark = data.getJSONObject("wechat_icon").optString("value");
                    mAboutListRecord.add(mAboutRecord3);

                    CustomerMethodAdapter infoAdapter = new CustomerMethodAdapter(mAboutListRecord, this);
                    aboutRecycle.setAdapter(infoAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinish2() {
    }
}
