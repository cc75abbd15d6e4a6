/*
 * Shows the paged comment list for the game held in the static gameId. loadComments posts the
 * current page to the token endpoint when a user is logged in and to the public endpoint
 * otherwise, both tagged commentList. onSuccess2 parses the reply into CommentBean objects and
 * either replaces the list (page 1) or appends to it. stop and onCommentSuccess reset to page 1
 * and reload, start moves to the next page, and onFailure steps page back. initListener
 * dereferences commentAdapter, so it needs initView to have run first.
 */
package com.galsavel.gameapp.ui.activity.comment.fragment;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.UserInfo;
import model.CommentBean;

import app.comment.ui.CommentItemClickListener;

import app.model2.CommentPublishedEvent;

import org.greenrobot.eventbus.Subscribe;

public class CommentFragment extends BaseFragment implements Stoppable, Startable {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout mRefreshLayout;

    /**
     * After the first page loads this refers to the list handed to setNewData, so later pages
     * append into that same list.
     */
    public ArrayList dataList = new ArrayList();
    public CommentAdapter commentAdapter;
    /**
     * Static, so every instance shares one game id; it has to be set before loadComments builds
     * its request.
     */
    public static String gameId;

    /**
     * 1-based page number sent as a string; start increments it, stop and onCommentSuccess reset
     * it, onFailure undoes an increment.
     */
    public int page = 1;

    @Override
    public final int getLayout() {
        return R.layout.fragment_comment;
    }

    @Override
    public final void initData() {
        loadComments();
    }

    public final void loadComments() {
        UserInfo info = AuthUtils.getUser();
        if (info!=null){
            HashMap<String, String> params = new HashMap<>();
            params.put("game_id", gameId);
            params.put("token", info.token);
            params.put("page", page + "");
            NetKit.post2(ApiUrls.COMMENT_LIST_WITH_TOKEN, this, params, "commentList");
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("game_id", gameId);
            params.put("page", page + "");
            NetKit.post2(ApiUrls.COMMENT_LIST_PUBLIC, this, params, "commentList");
        }

    }

    @Override
    public final void initListener() {
        mRefreshLayout.refreshListener = this;
        mRefreshLayout.setOnLoadMoreListener(this);

        // Two separate CommentItemClickListener instances handle row clicks and child-view clicks,
        // each holding this fragment.
        commentAdapter.setOnItemClickListener(new CommentItemClickListener(this));
        commentAdapter.setOnItemChildClickListener(new CommentItemClickListener(this));
    }

    @Override
    public final void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CommentAdapter(dataList);
        mRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public final void onSuccess2(String result, String tag) {
        CommonUtils.logDebug(this.tag,"评论列表数据："+result);
        ArrayList<CommentBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a handled code of 200 is parsed; any other code shows the server's msg as a
            // toast and leaves list empty.
            int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
            String message = jsonObject.optString("msg");

            if (code == 200) {
                //data结构
                JSONArray jsonArray = jsonObject.optJSONArray("data");

                // A missing or empty data array leaves list empty, which the page-1 path below
                // turns into the empty view.
                if(jsonArray!=null&&jsonArray.length()>0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        CommentBean mode = new CommentBean();
                        mode.commentId = object.optString("id");
                        mode.gameId = object.optString("game_id");
                        mode.userId = object.optString("user_id");
                        mode.userName = object.optString("username");
                        mode.nickname = object.optString("nickname");
                        mode.avatar = object.optString("portrait");
                        mode.content = object.optString("content");
                        mode.replyCount = object.optInt("reply_count");
                        // Unlike the opt calls, getInt here and getJSONArray for list_son throw
                        // when the key is missing or mistyped; the catch below then ends the loop
                        // and only comments added before survive.
                        mode.mid = object.getInt("mid");
                        mode.pid = object.optInt("pid");
                        mode.top = object.optInt("top");
                        mode.createTimeUnix = object.optInt("createtime_unix");
                        mode.isPraise = object.optInt("is_like");
                        mode.praiseCount = object.optInt("support");
                        mode.createTime = object.optString("createtime");
                        mode.updateTime = object.optString("updatetime");

                        JSONArray sonArray = object.getJSONArray("list_son");
                        CommentBean.CommentReply reply;
                        for (int j = 0; j < sonArray.length(); j++) {
                            // Keeps at most two replies per comment: j 0 and 1 are added and j 2
                            // breaks, so five replies yield two.
                            if (j>1)
                                break;//只带出两条子回复，
                            JSONObject sonObj = sonArray.getJSONObject(j);
                            reply = new CommentBean.CommentReply();
                            reply.id = sonObj.optString("id");
                            reply.gameId = sonObj.optInt("game_id");
                            reply.userId = sonObj.optString("user_id");
                            reply.username = sonObj.optString("username");
                            reply.nickname = sonObj.optString("nickname");
                            reply.replyNickname = sonObj.optString("rep_nickname");
                            reply.avatar = sonObj.optString("portrait");
                            reply.content = sonObj.optString("content");
                            reply.replyCount = sonObj.optInt("reply_count");
                            reply.mid = sonObj.optString("mid");
                            reply.pid = sonObj.optString("pid");
                            reply.top = sonObj.optInt("top");
                            reply.praiseCount = sonObj.optInt("support");
                            reply.currentLevel = sonObj.optInt("current_level");
                            reply.createTimeUnix = sonObj.optInt("createtime_unix");
                            reply.createTime = sonObj.optString("createtime");
                            reply.updateTime = sonObj.optString("updatetime");
                            mode.list.add(reply);
                        }


                        list.add(mode);

                    }

                }

            } else {
                CommonUtils.showToast(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unbinding nulls mRefreshLayout, so a reply arriving after the view is gone stops here
        // before touching any view.
        if (mRefreshLayout == null) {
            return;
        }
        if (page == 1) {
            // Page 1 replaces everything; dataList then points at the same list the adapter
            // receives.
            dataList.clear();
            dataList = list;
            commentAdapter.setNewData(list);
            if (list.size() > 0) {
                mRefreshLayout.finishRefresh();
            } else {
                // An empty first page shows the shared empty view and tells the layout there is
                // nothing more to load.
                commentAdapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                mRefreshLayout.finishRefreshWithNoMoreData();
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages append into that list and notify; an empty later page ends load-more
            // with no more data.
            dataList.addAll(list);
            commentAdapter.notifyDataSetChanged();
            if (list.size() > 0) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public final void stop() {
        // Resets to the first page, so onSuccess2 will replace rather than append.
        page = 1;
        loadComments();
    }

    @Override
    public final void onFinish2() {
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public final void start() {
        // Moves to the next page before loading; onFailure reverses this if the request fails.
        page++;
        loadComments();
    }

    @Override
    public final void onFailure(String exception, String tag) {
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        // Steps page back so the next start asks for the failed page again, e.g. page 3 fails,
        // page becomes 2, and start requests 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    /**
     * EventBus handler: a published comment reloads from page 1 so the new comment appears in a
     * fresh list.
     */
    @Subscribe
    public void onCommentSuccess(CommentPublishedEvent event) {
        if (event != null) {
            page = 1;
            loadComments();
        }

    }
}
