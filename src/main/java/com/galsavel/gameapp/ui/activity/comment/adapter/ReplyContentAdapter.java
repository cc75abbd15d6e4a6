/*
 * Adapter that turns each CommentReply into one styled line in the row's TextView: the author's
 * nickname, an optional 回复 and the replied-to nickname, a colon, then the reply content, with the
 * names colored. The ViewHolder binds mTvContent through Butter Knife when it is built, and
 * convert fills that view for each row.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.List;

import app.util2.CommonUtils;

import model.CommentBean.CommentReply;

/**
 * 一级的评论回复
 */

public class ReplyContentAdapter extends BaseQuickAdapter<CommentReply,ReplyContentAdapter.ViewHolder> {

    public ReplyContentAdapter(@Nullable List<CommentReply> data) {
        super(R.layout.item_comment_reply, data);
    }

    @Override
    public final void convert(@NonNull ViewHolder helper, CommentReply model) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(model.nickname);
        if (CommonUtils.isNotEmptyText(model.replyNickname)){
            // d is only used for its length, which is the offset where replyNickname starts; e.g.
            // nickname "Al" gives d "Al回复" of length 4, so with replyNickname "Bo" the second span
            // covers 4 to 6, exactly "Bo".
            String d = model.nickname+"回复";
            sb.append("回复").append(model.replyNickname).append(":");
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#7089BE")), 0, model.nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#7089BE")), d.length(), d.length()+model.replyNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // Without a reply target only the author's nickname is colored.
            sb.append(":");
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#7089BE")), 0, model.nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append(model.content);

        helper.mTvContent.setText(sb);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvContent)
        public TextView mTvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
