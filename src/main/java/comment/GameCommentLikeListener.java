/*
 * Click handler for a game comment's like control; it acts only while the comment is not yet liked
 * and hands the request to ForumLikeHelper.like with a callback bound to the row's like TextView.
 */
package comment;

import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.GameCommentAdapter;

import callback.CountListener;
import model.CommentBean;
import app.util2.ForumLikeHelper;

public final class GameCommentLikeListener implements View.OnClickListener {
    public final GameCommentAdapter adapter;
    public final CommentBean comment;
    public final TextView likeView;

    public GameCommentLikeListener(GameCommentAdapter adapter, CommentBean commentBean, TextView likeView) {
        this.adapter = adapter;
        this.comment = commentBean;
        this.likeView = likeView;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero isPraise makes the tap do nothing.
        if (this.comment.isPraise == 0) {
            ForumLikeHelper.like(this.adapter.getContext(), this.comment, ForumLikeHelper.showLikeOn(this.likeView));
        }
    }
}
