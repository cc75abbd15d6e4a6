package comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentChildAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.lang.ref.WeakReference;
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
            // Only a weak reference to the row view is kept in the static slot, so a closed screen
            // can be freed.
            final WeakReference<TextView> viewRef = new WeakReference<>(this.likeView);
            ForumLikeHelper.listener = i -> {
                TextView likeView = viewRef.get();
                if (likeView == null) {
                    return;
                }
                likeView.setTextColor(likeView.getContext().getResources().getColor(R.color.color_zan));
                likeView.setCompoundDrawablesWithIntrinsicBounds(likeView.getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected), null, null, null);
                // The new count is shown as plain text, e.g. 12 becomes "12".
                likeView.setText(i + "");
            };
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
