/*
 * Shows the list of official notices fetched from the server. onCreate binds the views and sets
 * the title and layout manager. If a user is logged in it posts a page 1 request tagged
 * "noticeList"; otherwise it opens the login screen. Every response arrives at the shared callback
 * field, which branches on the tag: "noticeList" builds a new adapter and switches between the
 * list and the empty layout, and "noticeListLoadMore" appends to the existing adapter. The back
 * button and the refresh layout get listener objects built with this activity, and onFailure steps
 * the shared page counter back.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.OfficalNoficeAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.UserInfo;
import model.ArticleBean;

import app.notice.NoticeLayoutManager;
import app.notice.OfficialNoticeBackListener;
import app.notice.NoticeLoadListener;

import callback.ResultCallback;

public class OfficalNoficeActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.recycler_offical)
    public RecyclerView recyclerOffical;
    @BindView(R.id.smart_offical)
    public RefreshViewLayout smartOffical;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Read from AuthUtils in onCreate; null means no logged-in user, and no list request is made.
     */
    public UserInfo user;

    /**
     * Replaced by a new instance on every successful "noticeList" response; load-more results are
     * appended only when it is non-null.
     */
    public OfficalNoficeAdapter adapter;
    public String TAG = "OfficalNoficeActivity";
    /**
     * Current page number, starting at 1. onFailure lowers it by one only while it is above 1, so
     * it never drops below 1.
     */
    public int page = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offical_nofice);
        ButterKnife.bind(this);
        tvTableTitle.setText("官方公告");
        StatusBarUtils.fitStatusBar(this, statusBar);
        NoticeLayoutManager linearLayoutManager = new NoticeLayoutManager(this);
        recyclerOffical.setLayoutManager(linearLayoutManager);
        // The user decides the path: with a token the first page is requested, without one the
        // login screen opens.
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            // The first request always sends the literal "1", not the page field.
            params.put("page", "1");
            // The "noticeList" tag sends the response to the first-page branch of callback.
            NetKit.post2(ApiUrls.noticeListUrl, callback, params,
                    "noticeList");
        } else {
            // The login screen is started on top of this activity. The back and refresh listeners
            // below are still set up.
            Intent intent = new Intent(this, LoginVerActivity.class);
            startActivity(intent);
        }
        OfficialNoticeBackListener officialNoticeBackListener = new OfficialNoticeBackListener(this);
        ivBack.setOnClickListener(officialNoticeBackListener);
        NoticeLoadListener noticeLoadListener = new NoticeLoadListener(this);
        // Two separate NoticeLoadListener instances go to the refresh layout, one through refreshListener and
        // one through v.
        smartOffical.refreshListener = noticeLoadListener;
        NoticeLoadListener noticeLoadListener1 = new NoticeLoadListener(this);
        smartOffical.setOnLoadMoreListener(noticeLoadListener1);
    }


    /**
     * A field initializer runs when the object is constructed, so callback already exists when
     * onCreate passes it to NetKit.post2.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String data, String tag) {
            // The tag set by the request picks the branch. Any tag other than the two handled ones
            // is ignored.
            if (tag.equals("noticeList")) {
                CommonUtils.logDebug(TAG, "获取公告：" + data);
                JSONArray jsonArray;
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    // Only a status of 200 from handleCode updates the list. Any other code leaves
                    // the current list and adapter unchanged.
                    int status = ErrorCodeHandler.handleCode(code);
                    if (status == 200) {
                        JSONObject data1 = object.optJSONObject("data");
                        // A missing "data" object or "list" array is treated as empty, so the
                        // empty layout is shown instead of an exception being thrown.
                        if (data1 == null) data1 = new JSONObject();
                        jsonArray = data1.optJSONArray("list");
                        if (jsonArray == null) jsonArray = new JSONArray();
                        ArrayList<ArticleBean> articles = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ArticleBean bean = new ArticleBean();
                            // The opt getters turn a missing key into 0 or an empty string, so
                            // each entry still yields an ArticleBean.
                            bean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            bean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            bean.setContent(jsonArray.optJSONObject(i).optString("content"));
                            bean.setHearf(jsonArray.optJSONObject(i).optString("hearf"));
                            bean.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            bean.setCover(jsonArray.optJSONObject(i).optString("cover"));
                            bean.setIs_look(jsonArray.optJSONObject(i).optInt("is_look"));
                            articles.add(bean);
                        }
                        // An empty first page shows the error layout and hides the refresh layout.
                        // Any entries make the list visible again.
                        if (articles.size() <= 0) {
                            layoutError.setVisibility(View.VISIBLE);
                            smartOffical.setVisibility(View.GONE);
                        } else {
                            layoutError.setVisibility(View.GONE);
                            smartOffical.setVisibility(View.VISIBLE);
                        }
                        // A new adapter holding only this page replaces the previous one, so a
                        // refresh drops earlier pages instead of appending to them.
                        adapter = new OfficalNoficeAdapter(articles);
                        recyclerOffical.setAdapter(adapter);
                        if (smartOffical != null) {
                            smartOffical.finishRefresh();
                        }

                    }
                } catch (JSONException e) {
                    // Reached when data is not a valid JSON object. The list and adapter stay as
                    // they were.
                    e.printStackTrace();
                }
            } else if (tag.equals("noticeListLoadMore")) {
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    int status = ErrorCodeHandler.handleCode(code);
                    if (status == 200) {
                        JSONObject data1 = object.optJSONObject("data");
                        if (data1 == null) data1 = new JSONObject();
                        JSONArray jsonArray = data1.optJSONArray("list");
                        if (jsonArray == null) jsonArray = new JSONArray();
                        ArrayList<ArticleBean> articles = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ArticleBean bean = new ArticleBean();
                            bean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            bean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            bean.setContent(jsonArray.optJSONObject(i).optString("content"));
                            bean.setHearf(jsonArray.optJSONObject(i).optString("hearf"));
                            bean.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            bean.setCover(jsonArray.optJSONObject(i).optString("cover"));
                            bean.setIs_look(jsonArray.optJSONObject(i).optInt("is_look"));
                            articles.add(bean);
                        }
                        // An empty page shows the toast, but addData is still called with the
                        // empty list.
                        if (articles.size() <= 0) {
                            CommonUtils.showToast("没有更多数据~");
                        }
                        // If no first page has ever succeeded, adapter is null and these results
                        // are dropped.
                        if (adapter != null) {
                            adapter.addData(articles);
                        }
                        if (smartOffical != null) {
                            smartOffical.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String msg, String tag) {
            // Example: a request failing while page is 3 leaves page at 2, while a failure at page
            // 1 leaves it at 1.
            if (page > 1) {
                page--;
            }
            if (smartOffical != null) {
                smartOffical.finishRefresh();
                smartOffical.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {
            // Both the refresh and load-more indicators are closed, whichever one was active.
            if (smartOffical != null) {
                smartOffical.finishRefresh();
                smartOffical.finishLoadMore();
            }
        }
    };

    @Override
    public final void onResume() {
        super.onResume();
    }
}
