/*
 * Fills rows of a flat comment list from CommentBean items: avatar, nickname, relative time, like
 * state and count, and content text. The ViewHolder binds its five views through ButterKnife in
 * its constructor, and convert rewrites all of them on each bind. The row logic matches
 * CommentAdapter but has no nested replies or reply count.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;

import java.util.List;

import model.CommentBean;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, CommentListAdapter.ViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public final void convert(@NonNull ViewHolder h, CommentBean item) {
        CommentBean bean = item;
        // Registers the like id, and tvReplyCount, with the base adapter so taps on those views
        // reach its child click listener.
        addChildClickViewIds(R.id.tvLike, R.id.tvReplyCount);
        if (CommonUtils.isNotEmptyText(bean.getAvatar())) {
            ImageLoader.loadUrl(bean.getAvatar(), h.mIvAvatar);
        } else {
            ImageLoader.loadResourceId(R.drawable.logo, h.mIvAvatar);
        }
        h.mTvNickname.setText(bean.getNickname());
        h.mTvDate.setText(CommonUtils.formatTimeAgo(String.valueOf(bean.getCreateTimeUnix())));
        // isPraise of 1 is the only liked state; other values show the grey color and the normal
        // icon.
        if (bean.isPraise == 1) {
            h.mTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_zan));
            h.mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_like_selected), null, null, null);
        } else {
            h.mTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8a8a8a));
            h.mTvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_like_normal), null, null, null);
        }
        // Counts of zero or less display "0".
        h.mTvLike.setText(bean.getPraiseCount() > 0 ? String.valueOf(bean.getPraiseCount()) : "0");

        h.mTvContent.setContent(bean.getContent());
    }

    public CommentListAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_comment_info, data);
    }

    public static class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.ivAvatar)
        public ShapeableImageView mIvAvatar;
        @BindView(R.id.tvContent)
        public ExpandableTextView mTvContent;
        @BindView(R.id.tvDate)
        public TextView mTvDate;
        @BindView(R.id.tvLike)
        public TextView mTvLike;
        @BindView(R.id.tvNickname)
        public TextView mTvNickname;

        public ViewHolder(View view)
        {
            super(view);
            // This holder has no empty-view check, unlike CommentAdapter's holder. Binding runs on
            // every holder this adapter creates, and the view must hold all five ids.
            ButterKnife.bind(this, view);
            // The pill corner size rounds all corners fully.
            this.mIvAvatar.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        }
    }
}
