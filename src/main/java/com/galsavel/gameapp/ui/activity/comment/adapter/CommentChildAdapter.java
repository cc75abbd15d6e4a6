/*
 * Binds nested child comments: avatar, like state with a tap listener, nickname, relative time,
 * reply text and a separator line. The adapter keeps the list it was built with in comments, so
 * convert can tell whether a row is the last one and hide its separator. Replies deeper than the
 * first level are prefixed with the name of the comment being answered, and that name is
 * highlighted.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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

import comment.CommentChildLikeListener;
import model.ChildComment;

public class CommentChildAdapter extends BaseQuickAdapter<ChildComment, BaseViewHolder> {
    public List<ChildComment> comments;
    public CommentChildAdapter(@Nullable List<ChildComment> data) {
        super(R.layout.adapter_comment_child, data);
        this.comments = data;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void convert(@NonNull BaseViewHolder helper, ChildComment item) {
        if (TextUtils.isEmpty(item.avatar)){
            // An empty or null avatar falls back to the bundled logo drawable.
            ImageLoader.loadResourceId(R.drawable.logo, helper.getView(R.id.ivAvatar));
        }else {
            ImageLoader.loadWithLogo(item.avatar,helper.getView(R.id.ivAvatar));
        }
        TextView like = helper.getView(R.id.tvLike);
        if (item.isPraise == 1){
            like.setTextColor(getContext().getResources().getColor(R.color.color_zan));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected),null,null,null);
        }else {
            like.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_normal),null,null,null);
        }
        // A new CommentChildLikeListener is set on each bind, replacing the one left from whatever
        // item this recycled row showed before.
        like.setOnClickListener(new CommentChildLikeListener(this,item,like));

        helper.setText(R.id.tvNickname,item.nickname)
                .setText(R.id.tvDate, CommonUtils.formatTimeAgo(item.createTimeUnix+""));
        String name = item.parentNickname;
        String reply = item.content;
        ExpandableTextView tv = helper.getView(R.id.etv_comment_context);
        if (item.currentLevel > 1){
            // The prefix "回复 @" is four characters, so index 3 is the @. The exclusive span end
            // name.length() + 4 means that for the name "Ann" the span covers indices 3 to 6,
            // which is "@Ann".
            String text = "回复 @" + name + ":" + reply;
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#00bbc7")), 3, name.length() + 5 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.etv_comment_context,span);
            tv.setContent(text);
        }else {
            helper.setText(R.id.etv_comment_context,reply);
            tv.setContent(reply);
        }
        // A zero count leaves the like label empty rather than showing "0".
        helper.setText(R.id.tvLike, item.praiseCount > 0 ? item.praiseCount + "" : "");
        // getItemPosition finds the item's index in the adapter's data; the row at the last index
        // of comments hides its separator, and every other row shows it.
        if (comments.size() - 1 == getItemPosition(item)){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
