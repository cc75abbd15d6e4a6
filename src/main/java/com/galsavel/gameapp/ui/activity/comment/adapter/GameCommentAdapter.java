/*
 * Shows a game's comments, one row per CommentBean: avatar, like state and count, nickname,
 * relative time, expandable content, a reply-count label and a separator. Each bind attaches a
 * like listener and a row listener, and both receive this adapter and the item. The adapter keeps
 * its construction list in comments so convert can hide the separator under the last row.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;

import java.util.List;

import comment.GameCommentDetailListener;
import comment.GameCommentLikeListener;
import model.CommentBean;

/**
 * 游戏评论页面适配器
 */
public class GameCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public List<CommentBean> comments;

    public GameCommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.adapter_game_comment, data);
        this.comments = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void convert(@NonNull BaseViewHolder helper, CommentBean item) {
        if (TextUtils.isEmpty(item.avatar)){
            ImageLoader.loadResourceId(R.drawable.logo, helper.getView(R.id.ivAvatar));
        }else {
            ImageLoader.loadWithLogo(item.avatar,helper.getView(R.id.ivAvatar));
        }
        TextView like = helper.getView(R.id.tvLike);
        // This first pass sets color, icon and text from praiseCount alone; the isPraise block
        // below then overrides the color and icon.
        if (item.praiseCount > 0){
            like.setTextColor(getContext().getResources().getColor(R.color.color_zan));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected),null,null,null);

            helper.setText(R.id.tvLike,item.praiseCount+"");
        }else {
            like.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_normal),null,null,null);

            helper.setText(R.id.tvLike,"");
        }
        // With isPraise 1, the row always ends with the selected look and the count as text, so a
        // count of 0 shows "0". Otherwise the normal look wins but the text from the first pass
        // stays, so a count of 3 with isPraise 0 shows "3" in grey.
        if (item.isPraise == 1){
            like.setTextColor(getContext().getResources().getColor(R.color.color_zan));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected),null,null,null);

            helper.setText(R.id.tvLike,item.praiseCount+"");
        }else {
            like.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_normal),null,null,null);
        }
        // Listeners are replaced on each bind so a recycled row reports its current item.
        like.setOnClickListener(new GameCommentLikeListener(this,item,like));

        RelativeLayout layout = helper.getView(R.id.root_layout);
        layout.setOnClickListener(new GameCommentDetailListener(this,item));

        helper.setText(R.id.tvNickname,item.nickname)
                .setText(R.id.tvDate,CommonUtils.formatTimeAgo(item.createTimeUnix+""));
        ExpandableTextView tv = helper.getView(R.id.etv_comment_context);
        tv.bind(item);
        tv.setContent(item.content);

        TextView reply = helper.getView(R.id.tv_reply_count);

        // With no replies the label is hidden; otherwise the count is followed by "回复", so 5 shows
        // "5回复".
        if (item.replyCount > 0){
            helper.setText(R.id.tv_reply_count, item.replyCount + "回复");
            reply.setVisibility(View.VISIBLE);
        }else {
            reply.setVisibility(View.GONE);
        }

        // Uses the same last-row test as CommentChildAdapter, against the comments list.
        if (comments.size() - 1 == getItemPosition(item)){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
