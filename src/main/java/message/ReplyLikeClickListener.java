package message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.ReplyToMyAdapter;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.ForumLikeHelper;

import model.ReplyToMyBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class ReplyLikeClickListener implements View.OnClickListener {
    public final ReplyToMyAdapter adapter;
    public final ReplyToMyBean item;
    public final TextView likeCountView;

    public ReplyLikeClickListener(ReplyToMyAdapter adapter, ReplyToMyBean item, TextView likeCountView) {
        this.adapter = adapter;
        this.item = item;
        this.likeCountView = likeCountView;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.getContext();
        // This is a shared static field, set even when the user is sent to login; the request
        // below takes it into its own handler, so each reply updates its own row.
        ForumLikeHelper.listener = ForumLikeHelper.showLikeOn(likeCountView);
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            // Ids are sent as strings by appending an empty string.
            map.put("game_id", item.gameId + "");
            map.put("id", item.itemId + "");
            // The response goes to this request's own handler, not to the adapter; the count shown
            // comes from that path.
            NetKit.post2(ApiUrls.FORUM_SUPPORT, new ForumLikeHelper.LikeResponseHandler(ForumLikeHelper.listener), map, "forumsupport");
        } else {
            // 未登录：跳转到登录页面
            context.startActivity(new Intent(context, LoginVerActivity.class));
        }
    }
}
