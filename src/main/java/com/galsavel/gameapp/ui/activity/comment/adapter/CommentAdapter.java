/*
 * Fills each comment row from a CommentBean: avatar, nickname, relative time, like state and
 * count, content text, a nested reply list and a reply-count label. The ViewHolder binds its views
 * with ButterKnife when it is created. convert then writes every view on each bind, so a recycled
 * row keeps nothing from an earlier item. Taps on the like and reply-count views go through the
 * base adapter's child click mechanism. Taps on nested replies go to a CallbackAdapter built with
 * this adapter, the parent comment and 1.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import app.ui.adapter.CallbackAdapter;
import app.util2.CommonUtils;
import app.util2.ResourceUtils;

import java.util.List;

import model.CommentBean;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, CommentAdapter.ViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public final void convert(@NonNull ViewHolder h, CommentBean item) {
        CommentBean bean = item;
        // Registers the like and reply-count ids with the base adapter so their taps reach its
        // child click listener.
        addChildClickViewIds(R.id.tvLike, R.id.tvReplyCount);
        if (CommonUtils.isNotEmptyText(bean.getAvatar())) {
            ImageLoader.loadUrl(bean.getAvatar(), h.mIvAvatar);
        } else {
            ImageLoader.loadResourceId(R.drawable.logo, h.mIvAvatar);
        }
        h.mTvNickname.setText(bean.getNickname());
        h.mTvDate.setText(CommonUtils.formatTimeAgo(String.valueOf(bean.getCreateTimeUnix())));
        // Only isPraise == 1 counts as liked; any other value gets the grey color and the normal
        // icon.
        if (bean.isPraise == 1) {
            h.mTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_zan));
            h.mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_like_selected), null, null, null);
        } else {
            h.mTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8a8a8a));
            h.mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_like_normal), null, null, null);
        }
        // A zero or negative count shows "0" rather than an empty label.
        h.mTvLike.setText(bean.getPraiseCount() > 0 ? String.valueOf(bean.getPraiseCount()) : "0");
        // bean.list must be non-null here. When it holds replies, a fresh layout manager and
        // ReplyContentAdapter are attached on every bind. Otherwise GONE hides any replies a
        // recycled row showed before.
        if (bean.list.size() > 0) {
            h.mRvReplay.setVisibility(View.VISIBLE);
            h.mRvReplay.setLayoutManager(new LinearLayoutManager(this.getContext()));
            ReplyContentAdapter replyContentAdapter = new ReplyContentAdapter(bean.list);
            h.mRvReplay.setAdapter(replyContentAdapter);
            replyContentAdapter.setOnItemClickListener(new CallbackAdapter(this, bean, 1));
        } else {
            h.mRvReplay.setVisibility(View.GONE);
        }
        h.mTvContent.setContent(bean.getContent());
        // The label uses the comment_reply_count format string with the count as its argument;
        // with zero replies it is hidden, so it cannot be tapped.
        if (bean.getReplyCount() > 0) {
            h.mTvReplyCount.setVisibility(View.VISIBLE);
            h.mTvReplyCount.setText(ResourceUtils.getResources2().getString(R.string.comment_reply_count,bean.getReplyCount()));
        } else {
            h.mTvReplyCount.setVisibility(View.GONE);
        }
    }

    public CommentAdapter(List<CommentBean> commentBeanList) {
        super(R.layout.item_comment, commentBeanList);
    }

    public static class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.ivAvatar)
        public ShapeableImageView mIvAvatar;
        @BindView(R.id.rvReplay)
        public RecyclerView mRvReplay;
        @BindView(R.id.tvContent)
        public ExpandableTextView mTvContent;
        @BindView(R.id.tvDate)
        public TextView mTvDate;
        @BindView(R.id.tvLike)
        public TextView mTvLike;
        @BindView(R.id.tvNickname)
        public TextView mTvNickname;
        @BindView(R.id.tvReplyCount)
        public TextView mTvReplyCount;

        public ViewHolder(View view)
        {
            super(view);
            // The list makes a holder of its empty view too, which has none of a row's views.
            if (view.findViewById(R.id.ivAvatar) == null) {
                return;
            }
            ButterKnife.bind(this, view);
            // The PILL corner size rounds every corner fully, so a square avatar shows as a
            // circle.
            this.mIvAvatar.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        }
    }
}
