/*
 * Builds the customer service screen from two independent server requests. initData sends both
 * with an empty params map, and onSuccess2 tells the replies apart by their tag. "getQuestionType"
 * fills the common-problem list with question types; tapping one opens QuestionInfoListActivity
 * for that type. "basicConfig" fills the contact list with exactly two entries, QQ then WeChat.
 * Failures and finish callbacks are ignored, so a failed request leaves its list empty.
 */
package com.galsavel.gameapp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;
import com.galsavel.gameapp.ui.activity.mine.adapter.CustomerMethodAdapter;
import com.galsavel.gameapp.ui.activity.mine.adapter.QuestionTypeAdapter;
import com.galsavel.gameapp.ui.activity.mine.question.QuestionInfoListActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.adapter.AdapterItemListener;
import app.setting.InfoRecord;
import app.setting.QuestionType;

public class CustomerActivity extends BaseActivityTwo {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.recycler_view_common_problem)
    public RecyclerView recyclerViewCommonProblem;
    @BindView(R.id.recycler_view_kefu)
    public RecyclerView recyclerViewKefu;
    public QuestionTypeAdapter questionTypeAdapter;

    @Override
    public final int getLayout() {
        return R.layout.activity_customer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate; the fields below stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public final void initData() {
        // Both responses come back in onSuccess2, told apart by their tag
        HashMap<String, String> params = new HashMap<>();
        NetKit.post2(ApiUrls.QUESTION_TYPE_URL, this, params, "getQuestionType");
        NetKit.post2(ApiUrls.BASIC_CONFIG_URL, this, params, "basicConfig");
    }

    @Override
    public final void initView() {
        this.tvTableTitle.setText("客服中心");
        StatusBarUtils.fitStatusBar(this, this.statusBar);
        // Both lists are vertical linear lists; each gets its adapter only when its reply arrives.
        this.recyclerViewCommonProblem.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        this.recyclerViewKefu.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
    }

    @Override
    public final void initListener() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CustomerActivity.this.finish();
            }
        });
    }

    @Override
    public final void onSuccess2(String res, String url) {
        if (url.equals("getQuestionType")) {
            LogUtils.d("CustomerActivity", "问题分类:" + res);

            try {
                JSONObject root = new JSONObject(res);
                int code = root.optInt("code");
                // The list is built only when ErrorCodeHandler.handleCode returns 200 for the
                // server code.
                if (ErrorCodeHandler.handleCode(code) == 200) {
                    JSONObject data = root.optJSONObject("data");
                    JSONArray typeList = data.optJSONArray("typeList");
                    // A missing or empty typeList leaves the common-problem list without an
                    // adapter.
                    if (typeList != null && typeList.length() > 0) {
                        // The list is final so the click listener can read it; a tapped position
                        // indexes the same list the adapter shows.
                        final List<QuestionType> items = new ArrayList<>();

                        for (int i = 0; i < typeList.length(); ++i) {
                            JSONObject item = typeList.optJSONObject(i);
                            int questionTypeId = item.optInt("id");
                            String questionName = item.optString("typename");
                            String questionUrl = item.optString("icon");
                            QuestionType q = new QuestionType();
                            q.setId(questionTypeId);
                            q.setName(questionName);
                            q.setIcon(questionUrl);
                            items.add(q);
                        }

                        this.questionTypeAdapter = new QuestionTypeAdapter(items);
                        this.recyclerViewCommonProblem.setAdapter(this.questionTypeAdapter);
                        this.questionTypeAdapter.setOnItemClickListener(new AdapterItemListener() {
                            @Override
                            public final void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
                                QuestionType q = items.get(position);
                                // The id is sent as a string, e.g. id 7 becomes "7", together with
                                // the type name.
                                CustomerActivity.this.startActivity((new Intent(CustomerActivity.this, QuestionInfoListActivity.class)).putExtra("question_id", q.getId() + "").putExtra("question_name", q.getName()));
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This is a separate if, not an else; a tag can still match only one branch.
        if (url.equals("basicConfig")) {
            LogUtils.d("CustomerActivity", "客服列表:" + res);

            try {
                JSONObject root = new JSONObject(res);
                int code = root.optInt("code");
                if (ErrorCodeHandler.handleCode(code) == 200) {
                    List<InfoRecord> items = new ArrayList<>();
                    // getJSONObject throws if "data", "sdkqq", "sdkqq_icon", "wechat" or
                    // "wechat_icon" is missing. The catch then skips the whole list, so no contact
                    // entry is shown.
                    JSONObject dataObj = root.getJSONObject("data");
                    InfoRecord bean = new InfoRecord();
                    JSONObject qqObj = dataObj.getJSONObject("sdkqq");
                    // Mapping per entry: title goes to name, value to content, name to address,
                    // and the icon object's value to remark.
                    bean.name = qqObj.optString("title");
                    bean.content = qqObj.optString("value");
                    bean.address = qqObj.optString("name");
                    JSONObject qqObjIcon = dataObj.getJSONObject("sdkqq_icon");
                    bean.remark = qqObjIcon.optString("value");
                    items.add(bean);
                    JSONObject wechatObj = dataObj.getJSONObject("wechat");
                    InfoRecord wechatBean = new InfoRecord();
                    wechatBean.name = wechatObj.optString("title");
                    wechatBean.content = wechatObj.optString("value");
                    wechatBean.address = wechatObj.optString("name");
                    JSONObject wechatObjIcon = dataObj.getJSONObject("wechat_icon");
                    wechatBean.remark = wechatObjIcon.optString("value");
                    items.add(wechatBean);
                    // The adapter also receives this activity, in addition to the fixed two-entry
                    // list.
                    CustomerMethodAdapter kefuAdapter = new CustomerMethodAdapter(items, this);
                    this.recyclerViewKefu.setAdapter(kefuAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onFailure(String s, String result) {
    }

    @Override
    public final void onFinish2() {
    }
}
