package comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.ICommentedAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import callback.CountListener;
import model.CommentBean2;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;
import app.util2.AuthUtils;
import app.util2.ForumLikeHelper;

public final class ICommentedLikeListener implements View.OnClickListener {
    public final ICommentedAdapter adapter;
    public final CommentBean2 item;
    public final TextView likeView;

    public ICommentedLikeListener(ICommentedAdapter iCommentedAdapter, CommentBean2 commentBean2, TextView likeView) {
        this.adapter = iCommentedAdapter;
        this.item = commentBean2;
        this.likeView = likeView;
    }

    @Override
    public final void onClick(View view) {
        // There is no liked-state check here, so each click sends a like request when a user is
        // logged in.
        Context context = this.adapter.getContext();
        CommentBean2 commentBean2 = this.item;
        // This shares the static ForumLikeHelper.listener slot with the other like listeners; the
        // request below takes it into its own handler, so each reply updates its own row.
        ForumLikeHelper.listener = ForumLikeHelper.showLikeOn(this.likeView);
        UserInfo user = AuthUtils.getUser();
        // A null user opens the login screen and sends no request.
        if (user != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("game_id", app.util2.StringHelper.putAndStartBuilder(hashMap, "token", user.token).append(commentBean2.gameId).append("").toString());
            // On a fresh builder this stores id + "" under "id". A null id is sent as the text
            // "null".
            CommentViewUtils.appendPutMap(new StringBuilder(), commentBean2.id, "", hashMap, "id");
            // The request uses the same endpoint, response handler type and "forumsupport" tag
            // as CommentChildLikeListener.
            NetKit.post2(ApiUrls.FORUM_SUPPORT_URL, new ForumLikeHelper.LikeResponseHandler(ForumLikeHelper.listener), hashMap, "forumsupport");
            return;
        }
        context.startActivity(new Intent(context, LoginVerActivity.class));
    }
}
