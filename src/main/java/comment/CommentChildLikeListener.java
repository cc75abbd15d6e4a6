package comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentChildAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import callback.CountListener;
import model.ChildComment;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;
import app.util2.AuthUtils;
import app.util2.ForumLikeHelper;

public final class CommentChildLikeListener implements View.OnClickListener {
    public final CommentChildAdapter adapter;
    public final ChildComment item;
    public final TextView likeView;

    public CommentChildLikeListener(CommentChildAdapter adapter, ChildComment childComment, TextView likeView) {
        this.adapter = adapter;
        this.item = childComment;
        this.likeView = likeView;
    }

    @Override
    public final void onClick(View view) {
        // Only an unliked reply (isPraise 0) is handled; clicks on a liked one do nothing.
        if (this.item.isPraise == 0) {
            Context context = this.adapter.getContext();
            ChildComment childComment = this.item;
            // The callback goes into a single static slot, even when the user is then sent to
            // login; the request below takes it into its own handler, so each reply updates its row.
            ForumLikeHelper.listener = ForumLikeHelper.showLikeOn(this.likeView);
            UserInfo user = AuthUtils.getUser();
            // Without a logged-in user, no request is sent and the login screen opens instead.
            if (user != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("token", user.token);
                hashMap.put("game_id", childComment.gameId);
                hashMap.put("id", childComment.id);
                // This uses the same endpoint, handler type and "forumsupport" tag as the other
                // like listeners.
                NetKit.post2(ApiUrls.FORUM_SUPPORT_URL, new ForumLikeHelper.LikeResponseHandler(ForumLikeHelper.listener), hashMap, "forumsupport");
                return;
            }
            context.startActivity(new Intent(context, LoginVerActivity.class));
        }
    }
}
