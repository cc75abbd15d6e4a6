/*
 * Fills item_comment_info rows for a list of comment replies through BaseQuickAdapter. Each row's
 * ViewHolder gets its views from ButterKnife when it is built, and convert then sets the avatar,
 * nickname, relative time, like state and count, and expandable content from one reply.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galsavel.gameapp.R;
import model.CommentBean;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.util2.CommonUtils;
import androidx.core.content.ContextCompat;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<CommentBean.CommentReply, ReplyAdapter.ViewHolder> {

    public ReplyAdapter(List<CommentBean.CommentReply> data) {
        super(R.layout.item_comment_info, data);
        addChildClickViewIds(R.id.tvLike, R.id.tvReplyCount);
    }

    @Override
    protected void convert(final ViewHolder holder, CommentBean.CommentReply item) {
        // Taps on like and reply count go to the adapter's child-click listener (registered in the
        // constructor), not the item click listener.

        if (OtherUtils.isNotEmpty(item.getAvatar())) {
            GlideUtils.loadImage(item.getAvatar(), holder.mIvAvatar);
        } else {
            // An empty or missing avatar URL falls back to the app logo drawable.
            GlideUtils.loadImage(R.drawable.logo, holder.mIvAvatar);
        }
        holder.mTvNickname.setText(item.getNickname());
        // formatTimeAgo takes the Unix time as a string, so the int is converted first.
        holder.mTvDate.setText(CommonUtils.formatTimeAgo(String.valueOf(item.getCreateTimeUnix())));

        // Only isPraise equal to 1 shows the liked colour and selected icon; 0 or any other value
        // shows the normal style.
        if (item.isPraise == 1) {
            holder.mTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_zan));
            holder.mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_like_selected), null, null, null);
        } else {
            holder.mTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8a8a8a));
            holder.mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_like_normal), null, null, null);
        }
        // A count of zero or below shows "0", so -2 displays as "0" and 5 as "5".
        holder.mTvLike.setText(item.getPraiseCount() > 0 ? String.valueOf(item.getPraiseCount()) : "0");

        holder.mTvContent.setContent(item.getContent());

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivAvatar)
        RoundedImageView mIvAvatar;
        @BindView(R.id.tvLike)
        TextView mTvLike;
        @BindView(R.id.tvNickname)
        TextView mTvNickname;
        @BindView(R.id.tvDate)
        TextView mTvDate;
        @BindView(R.id.tvContent)
        ExpandableTextView mTvContent;

        /**
         * ButterKnife.bind fills the annotated fields from the row view here, so they are set
         * before convert uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
