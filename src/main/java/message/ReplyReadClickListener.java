/*
 * Handles a click on a reply-to-me row. Each click greys the row's four text views and opens
 * CommentInfoListActivity for the reply. For a logged-in user it then reports the reply as read
 * through the adapter's reply listener; without a user it opens the login screen as well.
 */
package message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.ReplyToMyAdapter;

import java.util.HashMap;

import app.util2.AuthUtils;

import model.ReplyToMyBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class ReplyReadClickListener implements View.OnClickListener {
    public final ReplyToMyAdapter adapter;
    public final BaseViewHolder holder;
    public final ReplyToMyBean item;

    public ReplyReadClickListener(ReplyToMyAdapter adapter, BaseViewHolder holder, ReplyToMyBean item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The recoloring happens first and on every click, whatever the login state.
        holder.setTextColor(R.id.tvNickname, adapter.getContext().getResources().getColor(R.color.color_noread));
        holder.setTextColor(R.id.tvDate, adapter.getContext().getResources().getColor(R.color.color_noread));
        holder.setTextColor(R.id.tv_my_connented, adapter.getContext().getResources().getColor(R.color.color_noread));
        holder.setTextColor(R.id.etv_comment_context, adapter.getContext().getResources().getColor(R.color.color_noread));

        Context context = adapter.getContext();
        Intent intent = new Intent(adapter.getContext(), CommentInfoListActivity.class);

        // Both extras are sent as strings built by string concatenation, and remark travels under
        // the key mid.
        intent.putExtra("mid", item.remark + "");
        intent.putExtra("game_id", item.gameId + "");
        // The detail screen starts before the login check, so a logged-out user gets it and then
        // the login screen on top of it.
        context.startActivity(intent);

        // 获取用户信息
        UserInfo user = AuthUtils.getUser();

        // 如果用户已登录
        if (user != null) {
            // 准备请求参数
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("forum_id", item.itemId + "");

            // 通知服务器回复已读
            NetKit.post2(ApiUrls.REPLY_READ, adapter.replyListener, map, "replyRead");

        } else {
            // 如果用户未登录，跳转到登录页面
            adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginVerActivity.class));
        }
    }
}
