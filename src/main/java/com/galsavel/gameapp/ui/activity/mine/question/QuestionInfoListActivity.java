/*
 * Lists the common questions of one category in pages and opens a question's detail screen when an
 * item is tapped. The category id comes from the intent's question_id extra and the title from
 * question_name. initData always requests page 1 under the tag getQuestion, and pull to refresh
 * reuses it; loading more raises page and requests under getQuestionMore. onSuccess2 dispatches on
 * the tag: the first page builds a new adapter, later pages are appended to it, and a failed load
 * more rolls page back.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;
import com.galsavel.gameapp.ui.activity.mine.adapter.QuestionListAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AdapterItemListener;

import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import app.setting.ConfigRecord;

/**
 * 常见问题列表
 */
public class QuestionInfoListActivity extends BaseActivityTwo {

    /**
     * Created anew from each successful non-empty first page; stays null until one arrives, and
     * later pages append to it.
     */
    public QuestionListAdapter adapter;
    public String typeId;
    /**
     * Number of the last page requested; 1 after initData, raised by each load more and lowered
     * again when that request fails.
     */
    public int page = 1;

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.recycler_view_question_list)
    public RecyclerView recyclerView;

    @Override
    public int getLayout() {
        return R.layout.activity_question_info_list;
    }

    @Override
    public void initData() {
        // The extra named question_id holds the category id here, sent as type_id.
        typeId = getIntent().getStringExtra("question_id");
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type_id", typeId);
        NetKit.post2(ApiUrls.QUESTION_LIST, QuestionInfoListActivity.this, params, "getQuestion");
    }

    @Override
    public void initView() {
        StatusBarUtils.fitStatusBar(QuestionInfoListActivity.this, statusBar);
        String question_name = getIntent().getStringExtra("question_name");
        tvTableTitle.setText(question_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void initListener() {
        // Refresh goes through initData, so it resets page to 1 and the reply replaces the
        // adapter.
        smartRefreshLayout.refreshListener = (Stoppable) () -> initData();

        smartRefreshLayout.setOnLoadMoreListener((Startable) () -> {
            // page is raised before the request so the request asks for the next page; with page
            // at 1 this call asks for page 2.
            page++;
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("type_id", typeId);

            NetKit.post2(ApiUrls.QUESTION_LIST, QuestionInfoListActivity.this, params, "getQuestionMore");
        });

        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onSuccess2(String result, String what) {
        if (what.equals("getQuestion")) {
            try {
                // The refresh indicator stops before parsing, so it stops even if the reply is
                // malformed.
                smartRefreshLayout.finishRefresh();
                CommonUtils.logDebug("QuestionInfoListActivity", "常见问题数据：" + result);
                JSONObject object = new JSONObject(result);
                int code = object.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    // data must be present; without it optJSONObject returns null and the next
                    // line throws a NullPointerException, which the JSONException catch does not
                    // take.
                    JSONObject data = object.optJSONObject("data");
                    JSONArray questionList = data.optJSONArray("questionList");
                    if (questionList != null && questionList.length() > 0) {
                        ArrayList<ConfigRecord> items = new ArrayList<>();
                        for (int i = 0; i < questionList.length(); i++) {
                            JSONObject asset = questionList.optJSONObject(i);
                            int id = asset.optInt("id");
                            String title = asset.optString("title");
                            String createtime = asset.optString("createtime");
                            String content = asset.optString("content");
                            String description = asset.optString("description");
                            ConfigRecord record = new ConfigRecord();
                            // ConfigRecord carries a question: status holds its id, title its
                            // title and detail its description.
                            record.status = id;
                            record.title = title;
                            record.detail = description;
                            items.add(record);
                        }

                        adapter = new QuestionListAdapter(items);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new AdapterItemListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
                                // The tapped position indexes items, the list this adapter was
                                // built from, and the record's id is passed as question_id, which
                                // QuestionInfoActivity sends to the content endpoint.
                                ConfigRecord record = items.get(position);
                                startActivity(new Intent(QuestionInfoListActivity.this, QuestionInfoActivity.class)
                                        .putExtra("question_id", record.status + ""));
                            }
                        });
                    } else {
                        // An empty first page leaves the RecyclerView with whatever adapter it had
                        // before.
                        CommonUtils.showToast("暂无问题~");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (what.equals("getQuestionMore")) {
            try {
                smartRefreshLayout.finishLoadMore();
                CommonUtils.logDebug("QuestionInfoListActivity", "常见问题加载更多数据：" + result);
                JSONObject object = new JSONObject(result);
                int code = object.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    JSONObject data = object.optJSONObject("data");
                    JSONArray questionList = data.optJSONArray("questionList");
                    if (questionList != null && questionList.length() > 0) {
                        List<ConfigRecord> items = new ArrayList<>();
                        for (int i = 0; i < questionList.length(); i++) {
                            JSONObject asset = questionList.optJSONObject(i);
                            int id = asset.optInt("id");
                            String title = asset.optString("title");
                            String createtime = asset.optString("createtime");
                            String content = asset.optString("content");
                            String description = asset.optString("description");
                            ConfigRecord record = new ConfigRecord();
                            record.status = id;
                            record.title = title;
                            record.detail = description;
                            items.add(record);
                        }

                        // Without a first page there is no adapter, and a later page's items are
                        // dropped.
                        if (adapter != null) {
                            adapter.addData(items);
                        }
                    } else {
                        // An empty later page keeps page at its raised value.
                        CommonUtils.showToast("没有更多啦~");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String e, String what) {
        if ("getQuestionMore".equals(what)) {
            // Rolling page back lets the next load more ask for the same page again: page 2 fails,
            // page returns to 1, and the retry asks for 2.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFinish2() {

    }

}
