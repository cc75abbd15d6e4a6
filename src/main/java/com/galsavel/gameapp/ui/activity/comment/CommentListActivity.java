/*
 * Shows a paged list of comments for one game, with pull-to-refresh and load-more on a
 * RefreshViewLayout. initView reads the game id and attaches an adapter over comments.
 * loadComments posts the current page number, adding the user's token when logged in, and
 * onSuccess2 parses the reply into CommentBean items. The page field is shared state: start()
 * resets it to 1 and reloads, stop() advances it, and the response handlers use it to choose
 * between replacing the list and appending to it, stepping it back when a later page fails or
 * comes back empty.
 */
package com.galsavel.gameapp.ui.activity.comment;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util2.StringHelper;
import androidx.appcompat.widget.Toolbar;
import app.click.ListenerByKind;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import listeners.ViewClickListener;

import model.UserInfo;
import model.CommentBean;

import network.NetKit;
import network.ApiUrls;

public class CommentListActivity extends BaseTitleBarActivity implements Stoppable, Startable {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout mRefreshLayout;
    @BindView(R.id.ivComment)
    public ImageView ivComment;
    @BindView(R.id.rlInput)
    public RelativeLayout layoutInput;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public CommentListAdapter adapter;

    public String gameId;
    /**
     * 1-based number of the page last requested; page 1 means the list is being replaced, and any
     * higher value means results are appended.
     */
    public int page = 1;
    public ArrayList comments = new ArrayList<>();

    /**
     * Stays false until the first onResume has run, so that first resume does not trigger start().
     */
    private boolean resumedOnce;

    @Override
    public final int getLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_comment_detail);
    }

    @Override
    public final void initListener() {
        // This activity is registered as both the refresh and the load-more listener on the
        // layout; start() and stop() below move the page number.
        mRefreshLayout.refreshListener = this;

        mRefreshLayout.setOnLoadMoreListener(this);

        layoutInput.setOnClickListener(new ViewClickListener(this, 3));

        // Uses the adapter created in initView, so initView must have run before this method or
        // this call fails on a null adapter.
        adapter.setOnItemClickListener(new ListenerByKind(this, 7));
    }

    @Override
    public final void initView() {
        // gameId stays null when the intent carries no game_id extra.
        gameId = getIntent().getStringExtra("game_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts over the comments list; on page 1, onSuccess2 replaces both with the
        // same freshly parsed list.
        adapter = new CommentListAdapter(comments);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        loadComments();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // initData loads the first page; later resumes reload the list from page 1.
        if (resumedOnce) {
            start();
        }
        resumedOnce = true;
    }

    public final void loadComments() {
        HashMap<String, String> params = new HashMap<>();

        // Logged-in users add their token and use the token endpoint, while guests use the plain
        // endpoint. Both requests carry the same tag, and onSuccess2 does not check it.
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            params.put("token", userInfo.token);
            // adds game_id and the page number to the request parameters
            StringHelper.putBuilt(StringHelper.putAndStartBuilder(params, "game_id", gameId), page, "", params, "page");

            NetKit.post2(ApiUrls.FORUM_LIST_WITH_TOKEN, this, params, "forumlist");
        } else {
            StringHelper.putBuilt(StringHelper.putAndStartBuilder(params, "game_id", gameId), page, "", params, "page");

            NetKit.post2(ApiUrls.FORUM_LIST, this, params, "forumlist");
        }
    }

    @Override
    public final void onSuccess2(String response, String tag) {
        CommonUtils.logDebug("CommentListActivity", "评论详情列表数据：" + response);

        ArrayList<CommentBean> dataList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // The raw code passes through ErrorCodeHandler first, and only a result of 200 counts
            // as success; otherwise the server's msg is shown as a toast and dataList stays empty.
            int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
            String message = jsonObject.optString("msg");
            if (code == 200) {
                JSONArray dataArray = jsonObject.optJSONArray("data");

                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        // optJSONObject returns null for a non-object element, and getInt on mid
                        // throws when mid is missing or not an integer. In either case the catch
                        // below ends the loop, keeping only the items parsed before it.
                        JSONObject dataObj = dataArray.optJSONObject(i);
                        CommentBean item = new CommentBean();

                        item.commentId = dataObj.optString("id");
                        item.gameId = dataObj.optString("game_id");
                        item.userId = dataObj.optString("user_id");
                        item.userName = dataObj.optString("username");
                        item.nickname = dataObj.optString("nickname");
                        item.avatar = dataObj.optString("portrait");
                        item.content = dataObj.optString("content");
                        item.replyCount = dataObj.optInt("reply_count");
                        item.mid = dataObj.getInt("mid");
                        item.pid = dataObj.optInt("pid");
                        item.top = dataObj.optInt("top");
                        item.createTimeUnix = dataObj.optInt("createtime_unix");
                        item.isPraise = dataObj.optInt("is_like");
                        item.praiseCount = dataObj.optInt("support");
                        item.createTime = dataObj.optString("createtime");
                        item.updateTime = dataObj.optString("updatetime");

                        dataList.add(item);
                    }
                }
            } else {
                CommonUtils.showToast(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The binding clears mRefreshLayout on unbind, so a reply that arrives after that is
        // dropped here without touching any views.
        if (mRefreshLayout == null) {
            return;
        }

        if (page == 1) {
            // Clears the old list, then points comments at the new one, so later pages append to
            // the same list handed to setNewData.
            comments.clear();
            comments = dataList;

            adapter.setNewData(dataList);

            if (dataList.size() > 0) {
                mRefreshLayout.finishRefresh();
            } else {
                // An empty first page shows the shared empty view and marks the layout as having
                // no more data.
                adapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                mRefreshLayout.finishRefreshWithNoMoreData();
                adapter.notifyDataSetChanged();
            }
        } else {
            comments.addAll(dataList);
            adapter.notifyDataSetChanged();

            if (dataList.size() > 0) {
                mRefreshLayout.finishLoadMore();
            } else {
                // Steps back so the next stop() asks for the same page again; for example, an
                // empty page 3 leaves page at 2, and the next load-more requests 3 once more.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
    }

    @Override
    public final void onFailure(String error, String tag) {
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        // Undoes the increment from stop(), so a retry requests the failed page again; page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public final void onFinish2() {
        // Picks the refresh or load-more animation to end using the same page test as the other
        // handlers.
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public final void stop() {
        // Moves to the next page before loading; onSuccess2 and onFailure step it back if that
        // page brings nothing.
        page++;
        loadComments();
    }

    @Override
    public final void start() {
        // Resetting to 1 makes onSuccess2 replace the whole list instead of appending to it.
        page = 1;
        loadComments();
    }
}
