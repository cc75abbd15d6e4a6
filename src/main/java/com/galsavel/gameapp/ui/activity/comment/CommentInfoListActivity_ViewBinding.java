/*
 * Connects CommentInfoListActivity to twelve views in its layout and later releases them. The
 * constructor finds each id under the given root view, checks its class and stores it in the
 * matching activity field; unbind nulls the same fields and the stored target, and may run only
 * once. Because unbind sets mRefreshLayout to null, the activity's network callbacks check that
 * field to tell whether the screen is still bound.
 */
package com.galsavel.gameapp.ui.activity.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.CircleImageView;

import butterknife.internal.Utils;

public class CommentInfoListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    public CommentInfoListActivity target;

    /**
     * Every lookup goes through Butter Knife's required-view helpers, so a missing id or a view of
     * the wrong class fails here with an exception naming the field, instead of leaving a null
     * that would only surface later in initView or initListener.
     */
    @UiThread
    public CommentInfoListActivity_ViewBinding(CommentInfoListActivity commentInfoListActivity, View view) {
        this.target = commentInfoListActivity;
        commentInfoListActivity.ivClose = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
        commentInfoListActivity.tvTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        commentInfoListActivity.ivAvatr = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.ivAvatar, "field 'ivAvatr'"), R.id.ivAvatar, "field 'ivAvatr'", CircleImageView.class);
        // tvUserName is bound to the tvNickname id, and mTvCommentHint below to tvContent, so
        // these field names do not match their ids.
        commentInfoListActivity.tvUserName = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tvNickname, "field 'tvUserName'"), R.id.tvNickname, "field 'tvUserName'", TextView.class);
        commentInfoListActivity.tvCommentDate = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tvDate, "field 'tvCommentDate'"), R.id.tvDate, "field 'tvCommentDate'", TextView.class);
        commentInfoListActivity.tvLike = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tvLike, "field 'tvLike'"), R.id.tvLike, "field 'tvLike'", TextView.class);
        commentInfoListActivity.mTvCommentContent = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.etv_comment_context, "field 'mTvCommentContent'"), R.id.etv_comment_context, "field 'mTvCommentContent'", ExpandableTextView.class);
        commentInfoListActivity.mRecyclerView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        commentInfoListActivity.mRefreshLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'", RefreshViewLayout.class);
        commentInfoListActivity.mTvCommentHint = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tvContent, "field 'mTvCommentHint'"), R.id.tvContent, "field 'mTvCommentHint'", TextView.class);
        commentInfoListActivity.ivComment = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.ivComment, "field 'ivComment'"), R.id.ivComment, "field 'ivComment'", ImageView.class);
        commentInfoListActivity.rlInput = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.rlInput, "field 'rlInput'"), R.id.rlInput, "field 'rlInput'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CommentInfoListActivity commentInfoListActivity = this.target;
        if (commentInfoListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated call fail at the check above.
        this.target = null;
        commentInfoListActivity.ivClose = null;
        commentInfoListActivity.tvTitle = null;
        commentInfoListActivity.ivAvatr = null;
        commentInfoListActivity.tvUserName = null;
        commentInfoListActivity.tvCommentDate = null;
        commentInfoListActivity.tvLike = null;
        commentInfoListActivity.mTvCommentContent = null;
        commentInfoListActivity.mRecyclerView = null;
        // Once this is null the activity's onSuccess2 returns early and its finish calls are
        // skipped, so late network responses touch no views.
        commentInfoListActivity.mRefreshLayout = null;
        commentInfoListActivity.mTvCommentHint = null;
        commentInfoListActivity.ivComment = null;
        commentInfoListActivity.rlInput = null;
    }
}
