/*
 * Shows one parent comment with a paged list of its replies, and lets the user like the parent or
 * post a reply to it. The comment and game ids come from the launching intent, and loadComments
 * posts them with the current page; the response returns to this activity's onSuccess2, onFailure
 * and onFinish2, which fill the header through bindParentComment, fill the list through
 * parseCommentList and end the refresh or load-more state. The refresh layout gets this activity
 * as both its refresh and load-more listener, so stop reloads page 1 and start fetches the next
 * page. A successful reply posts CommentPublishedEvent, which onCommentSuccess turns into a reload
 * from page 1.
 */
package com.galsavel.gameapp.ui.activity.comment;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model2.CommentPublishedEvent;

import com.android.widget.refresh.RefreshViewLayout;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentChildAdapter;
import com.galsavel.gameapp.ui.activity.comment.pop.CommentInputPop;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.views.CircleImageView;

import app.image.ImageLoader;

import network.NetKit;
import network.ApiUrls;

import callback.ResultCallback;
import app.comment.CommentLikeUpdater;

import model.CommentBean;
import model.ChildComment;
import model.UserInfo;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ForumLikeHelper;
import app.util2.KeyboardVisibilityListener;
import razerdp.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentInfoListActivity extends BaseTitleBarActivity implements Stoppable, Startable {
    /**
     * Created in initView over commentList; initListener and onSuccess2 use it without a null
     * check.
     */
    public CommentChildAdapter adapter;
    /**
     * Id of the parent comment, taken from the intent and then overwritten by bindParentComment
     * with the server's id; it is sent as "id" when loading and liking, and as the reply target
     * for plain replies.
     */
    public String commentId;

    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatr;

    @BindView(R.id.ivClose)
    public ImageView ivClose;

    @BindView(R.id.ivComment)
    public ImageView ivComment;
    /**
     * Game id as text, sent with every list, reply and like request.
     */
    public String gameId;
    /**
     * Built on the first tap of the input bar and reused afterwards; it stays null until then,
     * which replyCallback checks.
     */
    public CommentInputPop inputPop;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public RefreshViewLayout mRefreshLayout;

    @BindView(R.id.etv_comment_context)
    public ExpandableTextView mTvCommentContent;

    @BindView(R.id.tvContent)
    public TextView mTvCommentHint;

    @BindView(R.id.rlInput)
    public RelativeLayout rlInput;

    @BindView(R.id.tvDate)
    public TextView tvCommentDate;

    @BindView(R.id.tvLike)
    public TextView tvLike;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvNickname)
    public TextView tvUserName;
    public String tag2 = CommentInfoListActivity.class.getSimpleName();
    /**
     * 1-based page being requested; onFailure steps it back after a failed later page so that page
     * is asked for again.
     */
    public int page = 1;
    /**
     * After the first page loads this holds the very list passed to the adapter's setNewData, and
     * later pages are appended to it.
     */
    public ArrayList commentList = new ArrayList();
    /**
     * The submitted text becomes a reply to the parent, or to the selected reply when the popup
     * has one. Argument order matters: the target id is sent as "mid" and gameId as "id".
     */
    public CommentInputPop.CommentSubmitListener inputListener = new CommentInputPop.CommentSubmitListener() {
        @Override // com.galsavel.gameapp.ui.activity.comment.pop.CommentInputPop.CommentSubmitListener
        public void onSubmitComment(String str) {
            CommentInfoListActivity.sendReply(CommentInfoListActivity.this, CommentInfoListActivity.this.commentId, CommentInfoListActivity.this.gameId, str);
        }

        @Override
        public void onSubmitComment(String replyId, String str) {
            CommentInfoListActivity.sendReply(CommentInfoListActivity.this, replyId, CommentInfoListActivity.this.gameId, str);
        }
    };
    /**
     * Handles only the reply request sent by sendReply. On code 200 it empties the input, restores
     * the default hint, clears the popup's reply target, closes the popup if shown, shows the
     * server's msg and posts CommentPublishedEvent; any other code only shows msg. A body that is
     * not JSON only prints the stack trace, with no message to the user.
     */
    public ResultCallback replyCallback = new ResultCallback() {
        @Override // callback.ResultCallback
        public final void onSuccess2(String str, String str2) {
            CommonUtils.logDebug(CommentInfoListActivity.this.tag2, "回复评论结果：" + str.trim());
            try {
                JSONObject jSONObject = new JSONObject(str);
                int i = jSONObject.optInt("code");
                String optString = jSONObject.optString("msg");
                if (i == 200) {
                    if (CommentInfoListActivity.this.inputPop != null) {
                        CommentInfoListActivity.this.inputPop.mEtComment.setText("");
                        CommentInfoListActivity.this.inputPop.mEtComment.setHint(R.string.comment_hint);
                        // Clearing replyId leaves the popup with no reply chosen, so its next
                        // submit is not aimed at the earlier reply.
                        CommentInfoListActivity.this.inputPop.replyId = "";
                        CommentInfoListActivity.this.inputPop.replyId = "";
                        if (CommentInfoListActivity.this.inputPop.isShowing()) {
                            CommentInfoListActivity.this.inputPop.dismiss();
                        }
                    }
                    CommonUtils.showToast(optString);
                    // onCommentSuccess in this class subscribes to this event type and reloads the
                    // replies from page 1.
                    EventBus.getDefault().post(new CommentPublishedEvent());
                } else {
                    CommonUtils.showToast(jSONObject.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override // callback.ResultCallback
        public final void onFailure(String str, String str2) {
        }

        @Override // callback.ResultCallback
        public final void onFinish2() {
        }
    };

    /**
     * str goes out as "mid" and str2 as "id". "game_id" always comes from the activity's own
     * field, never from the arguments. When AuthUtils.getUser returns null nothing is sent and
     * LoginVerActivity opens instead.
     */
    public static void sendReply(CommentInfoListActivity commentInfoListActivity, String str, String str2, String str3) {
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("token", userInfo.token);
            hashMap.put("game_id", commentInfoListActivity.gameId);
            hashMap.put("id", str2);
            hashMap.put("mid", str);
            hashMap.put("content", str3);
            // The response goes to replyCallback, not to this activity's own list callbacks, so a
            // reply never changes page or the refresh state directly.
            NetKit.post2(ApiUrls.COMMENT_REPLY, commentInfoListActivity.replyCallback, hashMap, "commentReply");
            return;
        }
        commentInfoListActivity.startActivity(new Intent(commentInfoListActivity.activity, (Class<?>) LoginVerActivity.class));
    }

    @Override // com.galsavel.gameapp.base.BaseTitleBarActivity
    public final int getLayout() {
        return R.layout.activity_comment_info_list;
    }

    @Override // com.galsavel.gameapp.base.BaseTitleBarActivity
    public final void initData() {
        // Without both ids no request is made and the list stays empty.
        if (this.commentId == null || this.gameId == null) {
            return;
        }
        CommonUtils.logDebug(this.tag2, "传过来的值：：" + this.commentId + "---" + this.gameId);
        loadComments();
    }

    @Override // com.galsavel.gameapp.base.BaseTitleBarActivity
    public final void initListener() {
        // The activity serves as both the refresh and the load-more listener; stop and start at
        // the end of the class do the reloading.
        this.mRefreshLayout.refreshListener = this;
        this.mRefreshLayout.setOnLoadMoreListener(this);
        this.adapter.setOnItemClickListener(new app.click.ListenerByKind(this, 6));
        // When the keyboard hides, the comment input popup is dismissed.
        KeyboardVisibilityListener.PopupTarget keyboardListener = new KeyboardVisibilityListener.PopupTarget() {
            @Override // app.util2.KeyboardVisibilityListener.PopupTarget
            public BasePopupWindow getPopup() {
                return CommentInfoListActivity.this.inputPop;
            }
        };
        new KeyboardVisibilityListener(this).popupTarget = keyboardListener;
        this.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                CommentInfoListActivity.this.finish();
            }
        });
        this.rlInput.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (AuthUtils.getUser() == null) {
                    CommentInfoListActivity.this.startActivity(new Intent(CommentInfoListActivity.this.activity, (Class<?>) LoginVerActivity.class));
                    return;
                }
                // One popup is built and kept; the hint and submit listener are set again on every
                // tap.
                if (CommentInfoListActivity.this.inputPop == null) {
                    CommentInfoListActivity.this.inputPop = new CommentInputPop(CommentInfoListActivity.this);
                }
                // The hint is the reply prefix followed by the nickname as tvUserName shows it at
                // tap time.
                CommentInfoListActivity.this.inputPop.mEtComment.setHint("回复" + CommentInfoListActivity.this.tvUserName.getText());
                CommentInfoListActivity.this.inputPop.listener = CommentInfoListActivity.this.inputListener;
                CommentInfoListActivity.this.inputPop.showPopupWindow();
            }
        });
        this.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                CommentInfoListActivity commentInfoListActivity = CommentInfoListActivity.this;
                String str = CommentInfoListActivity.this.gameId;
                String str2 = CommentInfoListActivity.this.commentId;
                // The listener is stored in a static field of ForumLikeHelper before the request
                // goes out; the request takes it into its own handler, so the reply reaches this
                // screen.
                ForumLikeHelper.listener = new CommentLikeUpdater(commentInfoListActivity);
                // The like listener is replaced before this check, so it is set even when the user
                // is logged out and the login screen opens instead.
                UserInfo userInfo = AuthUtils.getUser();
                if (userInfo != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("token", userInfo.token);
                    // Concatenating with "" turns a null id into the text "null" rather than
                    // dropping the key.
                    hashMap.put("game_id", str + "");
                    hashMap.put("id", str2 + "");
                    NetKit.post2(ApiUrls.FORUM_SUPPORT, new ForumLikeHelper.LikeResponseHandler(ForumLikeHelper.listener), hashMap, "forumsupport");
                    return;
                }
                commentInfoListActivity.startActivity(new Intent(commentInfoListActivity, (Class<?>) LoginVerActivity.class));
            }
        });
    }

    @Override
    public final void initToolbar() {
    }

    @Override
    public final void initView() {
        // The plain extras are read first; a "comment_data" CommentBean, when present, replaces
        // both, with its gameId turned into text by String.valueOf.
        this.commentId = getIntent().getStringExtra("mid");
        this.gameId = getIntent().getStringExtra("game_id");
        CommentBean commentBean = (CommentBean) getIntent().getSerializableExtra("comment_data");
        if (commentBean != null) {
            this.commentId = commentBean.commentId;
            this.gameId = String.valueOf(commentBean.gameId);
        }
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty commentList; onSuccess2 swaps in the first page.
        this.adapter = new CommentChildAdapter(this.commentList);
        this.mRecyclerView.setAdapter(this.adapter);
    }

    /**
     * Setting page to 1 before loading makes onSuccess2 replace the list instead of appending to
     * it.
     */
    @Subscribe
    public void onCommentSuccess(CommentPublishedEvent successMessage) {
        if (successMessage != null) {
            this.page = 1;
            loadComments();
        }
    }

    @Override
    public final void onFailure(String str, String str2) {
        // Both onFailure and onFinish2 choose finishRefresh() or finishLoadMore() by page. mRefreshLayout is checked
        // because unbind sets it to null, and a response may arrive after that.
        if (this.mRefreshLayout != null) {
            if (this.page == 1) {
                this.mRefreshLayout.finishRefresh();
            } else {
                this.mRefreshLayout.finishLoadMore();
            }
        }
        // Undoing the increment made by start lets the next load-more ask for the same page again:
        // a failed page 3 leaves page at 2, so the next start requests 3 once more. Page 1 is
        // never lowered.
        if (this.page > 1) {
            this.page--;
        }
    }

    @Override
    public final void onFinish2() {
        if (this.mRefreshLayout != null) {
            if (this.page == 1) {
                this.mRefreshLayout.finishRefresh();
            } else {
                this.mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public final void onSuccess2(String str, String str2) {
        CommonUtils.logDebug(this.tag2, "次级评论列表数据：" + str.trim());
        // Once unbind has run the views are gone, so the response is dropped without parsing.
        if (this.mRefreshLayout == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str.trim());
            // Any other code changes nothing here; the header and list keep their earlier
            // contents.
            if (jSONObject.optInt("code") == 200) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                // The header is refreshed from "subject" on every page, load-more pages included.
                bindParentComment(optJSONObject.optJSONObject("subject"));
                List<ChildComment> parseCommentList = parseCommentList(optJSONObject.optJSONArray("list"));
                if (this.page == 1) {
                    // Clearing and then replacing the field leaves commentList pointing at the
                    // list handed to setNewData, which later pages append to.
                    this.commentList.clear();
                    this.commentList = (ArrayList) parseCommentList;
                    this.adapter.setNewData(parseCommentList);
                    if (parseCommentList.size() > 0) {
                        this.mRefreshLayout.finishRefresh();
                    } else {
                        // An empty first page shows the shared empty-view layout and calls finishRefreshWithNoMoreData()
                        // instead of finishRefresh().
                        this.adapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                        this.mRefreshLayout.finishRefreshWithNoMoreData();
                        this.adapter.notifyDataSetChanged();
                    }
                } else {
                    this.commentList.addAll(parseCommentList);
                    this.adapter.notifyDataSetChanged();
                    // On later pages, an empty result calls finishLoadMoreWithNoMoreData() instead of finishLoadMore().
                    if (parseCommentList.size() > 0) {
                        this.mRefreshLayout.finishLoadMore();
                    } else {
                        this.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one ChildComment per array element, in array order. Keys missing from an element
     * yield "" for strings and 0 for numbers through the opt getters, and an empty array gives an
     * empty list.
     */
    public final List<ChildComment> parseCommentList(JSONArray jSONArray) {
        ArrayList<ChildComment> arrayList = new ArrayList();
        if (jSONArray.length() > 0) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                ChildComment childComment = new ChildComment();
                childComment.gameId = jSONObject.optString("game_id");
                jSONObject.optString("username");
                childComment.avatar = jSONObject.optString("portrait");
                childComment.content = jSONObject.optString("content");
                jSONObject.optInt("reply_count");
                jSONObject.optString("pid");
                jSONObject.optString("mid");
                childComment.praiseCount = jSONObject.optInt("support");
                jSONObject.optString("createtime");
                childComment.id = jSONObject.optString("id");
                // is_like is kept as an int flag, not a boolean.
                childComment.isPraise = jSONObject.optInt("is_like");
                childComment.createTimeUnix = jSONObject.optInt("createtime_unix");
                jSONObject.optInt("is_like");
                jSONObject.optString("parent_content");
                childComment.nickname = jSONObject.optString("nickname");
                childComment.parentNickname = jSONObject.optString("parent_nickname");
                childComment.currentLevel = jSONObject.optInt("current_level");
                arrayList.add(childComment);
            }
        }
        return arrayList;
    }

    /**
     * Both branches send game_id, page and id under the same request tag with this activity as the
     * callback; only a logged-in user adds the token and uses FORUM_SUB_LIST, while a guest uses
     * FORUM_SUB_LIST_GUEST.
     */
    public final void loadComments() {
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            HashMap hashMap = new HashMap(3);
            hashMap.put("game_id", this.gameId);
            hashMap.put("page", String.valueOf(this.page));
            hashMap.put("id", this.commentId);
            hashMap.put("token", userInfo.token);
            NetKit.post2(ApiUrls.FORUM_SUB_LIST, this, hashMap, "forumsublist");
            return;
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("game_id", this.gameId);
        hashMap2.put("page", String.valueOf(this.page));
        hashMap2.put("id", this.commentId);
        NetKit.post2(ApiUrls.FORUM_SUB_LIST_GUEST, this, hashMap2, "forumsublist");
    }

    /**
     * Fills the header from the "subject" object and does nothing when it is null. It also
     * overwrites commentId with the subject's id, so every later list, like and reply request uses
     * the id the server returned.
     */
    public final void bindParentComment(JSONObject jSONObject) {
        if (jSONObject != null) {
            String optString = jSONObject.optString("nickname");
            String optString2 = jSONObject.optString("portrait");
            String optString3 = jSONObject.optString("content");
            int optInt = jSONObject.optInt("createtime_unix");
            int optInt2 = jSONObject.optInt("is_like");
            int optInt3 = jSONObject.optInt("support");
            this.commentId = jSONObject.optString("id");
            int optInt4 = jSONObject.optInt("reply_count");
            // An empty or missing portrait shows the app logo instead of loading a URL.
            if (TextUtils.isEmpty(optString2)) {
                ImageLoader.loadResourceId(R.drawable.logo, this.ivAvatr);
            } else {
                ImageLoader.loadWithLogo(optString2, this.ivAvatr);
            }
            // reply_count fills the title, e.g. 12 gives "12 条评论".
            this.tvTitle.setText(String.format("%d 条评论", optInt4));
            this.tvUserName.setText(optString);
            // This must follow setting tvUserName, because the hint reads the nickname back from
            // that view.
            this.mTvCommentHint.setText(String.format("回复%s:", this.tvUserName.getText()));
            // The Unix time is handed over as a decimal string.
            this.tvCommentDate.setText(CommonUtils.formatTimeAgo("" + optInt));
            this.mTvCommentContent.setText(optString3);
            // Zero or negative support counts show "0": 5 shows "5" and -1 shows "0".
            this.tvLike.setText(optInt3 > 0 ? String.valueOf(optInt3) : "0");
            // Only is_like equal to 1 shows the liked color and icon; any other value, a missing
            // key included, shows the normal style.
            if (optInt2 == 1) {
                this.tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_zan));
                this.tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_comment_like_selected), null, null, null);
                return;
            }
            this.tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_8a8a8a));
            this.tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_comment_like_normal), null, null, null);
        }
    }

    // Loads the next page of replies
    @Override
    public final void start() {
        this.page++;
        loadComments();
    }

    // Reloads the replies from the first page
    @Override
    public final void stop() {
        this.page = 1;
        loadComments();
    }
}
