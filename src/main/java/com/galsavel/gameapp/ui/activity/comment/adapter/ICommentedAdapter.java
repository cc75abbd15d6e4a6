/*
 * Shows the current user's own comments from CommentBean2 items. Each row holds an avatar,
 * nickname, relative time, the comment text prefixed "我的评论：", the support count, a rejection
 * notice and the like state. Each bind attaches a like listener and a root-layout listener, and
 * both are given this adapter and the item.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;

import comment.CommentOpenListener;
import comment.ICommentedLikeListener;
import model.CommentBean2;

public class ICommentedAdapter extends BaseQuickAdapter<CommentBean2, BaseViewHolder> {
    @SuppressLint("SetTextI18n")
    @Override
    public final void convert(@NonNull BaseViewHolder helper, CommentBean2 item) {
        // An empty or null portrait falls back to the logo drawable.
        if (TextUtils.isEmpty(item.portrait)){
            ImageLoader.loadResourceId(R.drawable.logo, helper.getView(R.id.ivAvatar));
        }else {
            ImageLoader.loadWithLogo(item.portrait,helper.getView(R.id.ivAvatar));
        }

        helper.setText(R.id.tvNickname,item.nickname);
        helper.setText(R.id.tvDate, CommonUtils.formatTimeAgo(item.createtimeUnix + ""));
        helper.setText(R.id.tv_my_connented,"我的评论："+item.content);
        // A support count of zero or less leaves the like label empty.
        if (item.support > 0){
            helper.setText(R.id.tvLike,item.support + "");
        }else {
            helper.setText(R.id.tvLike,"");
        }
        TextView like  = helper.getView(R.id.tvLike);
        // The rejection text is only written for overruleState 0. Other states clear
        // etv_comment_context.
        if (item.overruleState == 0){//被驳回的评论状态
            helper.setText(R.id.etv_comment_context,"评论被驳回：" + item.overruleContent);
            helper.setText(R.id.tv_my_connented,"我的评论："+item.content);
        }else {
            helper.setText(R.id.etv_comment_context,"");
        }

        // Only isLike == 0 shows the normal icon and grey text; any other value shows the liked
        // look.
        if (item.isLike == 0){
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_normal),null,null,null);
            like.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
        }else {
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected),null,null,null);
            like.setTextColor(getContext().getResources().getColor(R.color.color_zan));
        }
        // Replacing the listener on each bind keeps a recycled row tied to its current item.
        like.setOnClickListener(new ICommentedLikeListener(this,item,like));

        // root_layout must be a RelativeLayout in item_news_icommented, or this assignment fails
        // with a cast error.
        RelativeLayout layout = helper.getView(R.id.root_layout);
        layout.setOnClickListener(new CommentOpenListener(this,item));
    }

    public ICommentedAdapter() {
        super(R.layout.item_news_icommented);
    }
}
