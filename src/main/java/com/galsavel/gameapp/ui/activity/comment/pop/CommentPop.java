/*
 * Popup that shows one comment, its paged replies and a like button for that comment. Construction
 * sets up the refresh layout and reply list; setCommentId and setGameId each call initData, which
 * requests page 1 once both ids are set. refreshData posts game_id, page and id with this popup as
 * callback, and onSuccess fills the header from "subject" and the list from "list", replacing rows
 * on page 1 and appending them otherwise. onFailure and onCancelled end the running refresh or
 * load-more and undo a load-more's page step. The single page field links each response to the
 * page most recently requested.
 */
package com.galsavel.gameapp.ui.activity.comment.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavel.gameapp.R;
import model.CommentBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.callback.ZanCallBack;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.ui.activity.comment.adapter.ReplyAdapter;
import com.galsavel.gameapp.ui.pop.MyBasePopupWindow;
import com.galsavel.gameapp.ui.views.MyRefreshFooter;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.CommonUtils;
import androidx.core.content.ContextCompat;
import com.galsavel.gameapp.uitls.ZanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CommentPop extends MyBasePopupWindow implements OnRefreshListener, OnLoadMoreListener, NetWorkCallback {

    public final String TAG = "CommentPop";

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivAvatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.tvLike)
    TextView mTvLike;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.layoutInput)
    RelativeLayout mLayoutInput;
    @BindView(R.id.etComment)
    EditText mEtComment;
    @BindView(R.id.ivComment)
    ImageView mIvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Current reply page, starting at 1; onLoadMore raises it before requesting and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * On page 1 mData is replaced by the new list that is also given to setNewData; later pages
     * are appended to mData before notifyDataSetChanged.
     */
    private List<CommentBean.CommentReply> mData = new ArrayList<>();

    private Context mContext;
    /**
     * mCommentId is later overwritten by the id in the response's subject object.
     */
    private String mCommentId, mGameId;//评论ID
    private ReplyAdapter mAdapter;

    public CommentPop(Context context) {
        super(context);
        this.mContext = context;
        formatView();
        // Both ids are still null during construction, so this call sends nothing; loading starts
        // from the setters.
        initData();
        initListener();
    }

    /**
     * Routes pull-to-refresh and load-more to this popup and shows mData through a ReplyAdapter.
     */
    private void formatView() {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new MyRefreshFooter(mContext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter = new ReplyAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {

        // The request needs both ids, so in setCommentId(c).setGameId(g) only the second setter
        // sends it; calling either setter again reloads page 1.
        if (mCommentId != null && mGameId != null) {
            page = 1;
            refreshData();
        }
    }

    private void refreshData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("game_id", mGameId);
        param.put("page", "" + page);
        param.put("id", mCommentId);

        // "forumsublist" comes back as the action argument of the callbacks, which do not check
        // it.
        HttpCom.POST(NetRequestURL.nologinforumsublist, this, param, "forumsublist");
    }

    private void initListener() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: on page 2 a load-more requests page 3; if it fails, onFailure sets page back to
        // 2 so the next load-more asks for 3 again.
        page++;
        refreshData();
    }

    public CommentPop setCommentId(String commentId) {
        this.mCommentId = commentId;
        initData();
        return this;
    }

    public CommentPop setGameId(String gameId) {
        this.mGameId = gameId;
        initData();
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_comment;
    }

    @OnClick({R.id.ivClose, R.id.tvLike})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvLike:
                like();
                break;
        }
    }

    private void like() {

        // The like is sent for mCommentId, which may already hold the subject id from the last
        // response.
        ZanUtils.likeNewsComment(mContext, mGameId, mCommentId, new ZanCallBack() {
            @Override
            public void onZanCallback(int status, int count) {
                // Only status 1 updates the view, showing the liked style and the returned count;
                // other statuses leave it unchanged.
                if (status == 1) {
                    mTvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_zan));
                    mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_comment_like_selected), null, null, null);
                    mTvLike.setText(String.valueOf(count));
                }
            }
        });
    }


    @Override
    public void onSuccess(String response, String action) {
        LogUtils.d(TAG, "评论详情列表数据：" + response);
        //解析服务器返回的json数据
        try {
            JSONObject jsonObject = new JSONObject(response.trim());
            // optInt gives 0 when code is absent, so any response without code 200, including one
            // with no code, goes to onFailure with the code as message.
            int code = jsonObject.optInt("code");
            if (code == 200) {
                JSONObject data = jsonObject.optJSONObject("data");
                // A missing data object or list throws into the catch below, and that response is
                // handled as a failure.
                JSONObject subject = data.optJSONObject("subject");
                JSONArray list = data.optJSONArray("list");
                // The header is rebuilt from every successful page, including load-more pages.
                formatHeader(subject);
                List<CommentBean.CommentReply> temp = formatList(list);
                if (page == 1) {
                    mData.clear();
                    mData = temp;
                    mAdapter.setNewData(temp);
                    if (temp.size() > 0) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        // An empty first page shows the empty view and finishes the refresh with
                        // the list marked as having no more data.
                        mAdapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                        mRefreshLayout.finishRefreshWithNoMoreData();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mData.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                    // An empty appended page ends loading with no more data, while a non-empty one
                    // leaves further loads open.
                    if (temp.size() > 0) {
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            } else {
                onFailure(String.valueOf(code), action);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e.getMessage(), action);
        }

    }

    private void formatHeader(JSONObject object) {
        // A null subject leaves the header as it was; missing keys become empty strings or 0
        // through the opt getters.
        if (object != null) {
            String nickname = object.optString("nickname");
            String avatar = object.optString("portrait");
            String content = object.optString("content");
            int createTimeUnix = object.optInt("createtime_unix");
            int isPraise = object.optInt("is_like");
            int praiseCount = object.optInt("support");
            // Later like requests and page loads use this server id instead of the one passed to
            // setCommentId.
            mCommentId = object.optString("id");
            int replyCount = object.optInt("reply_count");
            if (TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImage(R.drawable.logo, mIvAvatar);
            } else {
                GlideUtils.loadLogoImage(avatar, mIvAvatar);
            }
            // The title shows reply_count from the subject, e.g. 12 gives "12 条评论".
            mTvTitle.setText(String.format("%d 条评论", replyCount));
            mTvNickname.setText(nickname);
            mTvDate.setText(CommonUtils.formatTimeAgo(String.valueOf(createTimeUnix)));
            mTvContent.setText(content);
            mTvLike.setText(praiseCount > 0 ? String.valueOf(praiseCount) : "0");
            if (isPraise == 1) {
                mTvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_zan));
                mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_comment_like_selected), null, null, null);
            } else {
                mTvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_8a8a8a));
                mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_comment_like_normal), null, null, null);
            }

        }
    }

    private List<CommentBean.CommentReply> formatList(JSONArray list) {
        List<CommentBean.CommentReply> temp = new ArrayList<>();
        // An empty array skips the loop and returns an empty list, which onSuccess treats as the
        // end of data.
        if (list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.optJSONObject(i);
                CommentBean.CommentReply bean = new CommentBean.CommentReply();
                bean.id = object.optString("id");
                bean.gameId = object.optInt("game_id");
                bean.username = object.optString("username");
                bean.nickname = object.optString("nickname");
                bean.avatar = object.optString("portrait");
                bean.content = object.optString("content");
                bean.replyCount = object.optInt("reply_count");
                bean.pid = object.optString("pid");
                bean.mid = object.optString("mid");
                bean.praiseCount = object.optInt("support");
                bean.createTime = object.optString("createtime");
                bean.createTimeUnix = object.optInt("createtime_unix");
                bean.isPraise = object.optInt("is_like");
                bean.parentContent = object.optString("parent_content");
                bean.replyNickname = object.optString("parent_nickname");
                bean.currentLevel = object.optInt("current_level");
                temp.add(bean);
            }
        }
        return temp;
    }

    @Override
    public void onFailure(String error, String action) {
        if (mRefreshLayout != null) {
            // A failed first page keeps the rows already shown; only the spinner stops.
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
                // Undoes onLoadMore's increment so the same page is requested again next time.
                page--;
            }
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex, String action) {
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
                page--;
            }
        }
    }
}
