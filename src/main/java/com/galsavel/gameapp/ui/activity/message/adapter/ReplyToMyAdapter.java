/*
 * Binds ReplyToMyBean replies into rows that show the avatar, nickname, relative time, the user's
 * own comment, the reply, the like count and state, and read coloring. Like taps go to
 * ReplyLikeClickListener and row taps go to ReplyReadClickListener. replyListener only logs the
 * outcome of "replyRead" responses. Read coloring depends on two helpers used in order.
 * keepDefaultTextColors caches each view's original ColorStateList in a tag keyed by the view id,
 * and restoreDefaultTextColors puts it back. This stops a recycled row from keeping color_noread.
 */
package com.galsavel.gameapp.ui.activity.message.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.CircleImageView;

import app.image.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

import model.ReplyToMyBean;

import callback.ResultCallback;

import message.ReplyLikeClickListener;
import message.ReplyReadClickListener;

public class ReplyToMyAdapter extends BaseQuickAdapter<ReplyToMyBean,BaseViewHolder> {
    public ReplyToMyAdapter() {
        super(R.layout.item_replytomy);
    }

    public String logTag = "ReplyToMyAdapter";

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ReplyToMyBean item) {
        CircleImageView headImage = holder.getView(R.id.ivAvatar);
        // TextUtils.isEmpty is true for both null and empty, and either case falls back to the
        // bundled logo.
        if(TextUtils.isEmpty(item.portrait)){
            ImageLoader.loadResourceId(R.drawable.logo,headImage);
        } else {
            ImageLoader.loadWithLogo(item.portrait,headImage);
        }
        holder.setText(R.id.tvNickname,item.nickname);
        holder.setText(R.id.tvDate, CommonUtils.formatTimeAgo(item.createtimeUnix+""));
        holder.setText(R.id.tv_my_connented,"我的评论："+item.parentContent);
        holder.setText(R.id.etv_comment_context,"回复我："+item.content);
        // The count is shown only when it is positive. A value of 0 or less blanks the label
        // instead of showing "0".
        if(item.support > 0){
            holder.setText(R.id.tvLike,item.support+"");
        } else {
            holder.setText(R.id.tvLike,"");
        }
        TextView tvLike = holder.getView(R.id.tvLike);
        // Only isLike 0 gets the unliked icon and color. Every other value is drawn as liked.
        if (item.isLike == 0){
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_normal),null,null,null);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
        }else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected),null,null,null);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_zan));
        }
        // Only isRead 1 sets the color_noread colors. Other values restore the text colors
        // the row had before its first bind.
        keepDefaultTextColors(holder,R.id.tvNickname,R.id.tvDate,R.id.tv_my_connented,R.id.etv_comment_context);
        if(1 == item.isRead){
            holder.setTextColor(R.id.tvNickname,getContext().getResources().getColor(R.color.color_noread));
            holder.setTextColor(R.id.tvDate,getContext().getResources().getColor(R.color.color_noread));
            holder.setTextColor(R.id.tv_my_connented,getContext().getResources().getColor(R.color.color_noread));
            holder.setTextColor(R.id.etv_comment_context,getContext().getResources().getColor(R.color.color_noread));
        } else {
            restoreDefaultTextColors(holder,R.id.tvNickname,R.id.tvDate,R.id.tv_my_connented,R.id.etv_comment_context);
        }
        // A fresh listener is made per bind so the like applies to this item and this recycled
        // TextView.
        tvLike.setOnClickListener(new ReplyLikeClickListener(this,item,tvLike));

        RelativeLayout rlLayout = holder.getView(R.id.root_layout);

        rlLayout.setOnClickListener(new ReplyReadClickListener(this,holder,item));
    }

    /**
     * This must run before any recolor in a bind. The tag is written only while it is still null,
     * so the first bind stores the layout's own colors and later calls never overwrite them with
     * color_noread.
     */
    private void keepDefaultTextColors(BaseViewHolder holder, int... viewIds) {
        for (int viewId : viewIds) {
            TextView textView = holder.getView(viewId);
            // setTag with an int key requires an application resource id, and R.id values qualify.
            // Keying by view id keeps one cached color per view.
            if (textView.getTag(viewId) == null) {
                textView.setTag(viewId, textView.getTextColors());
            }
        }
    }

    /**
     * This assumes keepDefaultTextColors has already run for the same ids, so each tag holds a
     * ColorStateList to reapply.
     */
    private void restoreDefaultTextColors(BaseViewHolder holder, int... viewIds) {
        for (int viewId : viewIds) {
            TextView textView = holder.getView(viewId);
            textView.setTextColor((ColorStateList) textView.getTag(viewId));
        }
    }

    public ResultCallback replyListener = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String flag) {
            // Only responses tagged "replyRead" are handled, and a null flag would throw.
            if(flag.equals("replyRead")){
                CommonUtils.logDebug(logTag,""+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    int bizCode = ErrorCodeHandler.handleCode(code);
                    String msg = object.optString("msg");

                    // Both branches only log msg. A failed read update changes no UI.
                    if (bizCode == 200){
                        CommonUtils.logDebug(logTag,""+msg);
                    }else {
                        CommonUtils.logDebug(logTag,""+msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String result, String flag) {

        }
    };
}
