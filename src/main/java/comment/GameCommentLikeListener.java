package comment;

import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.GameCommentAdapter;

import java.lang.ref.WeakReference;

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
        // Only an unliked comment (isPraise 0) triggers a like. The callback restyles likeView and
        // shows the count it receives.
        if (this.comment.isPraise == 0) {
            // ForumLikeHelper keeps the callback in a static field, so it holds the row view only
            // weakly and a closed screen can be freed.
            final WeakReference<TextView> viewRef = new WeakReference<>(this.likeView);
            ForumLikeHelper.like(this.adapter.getContext(), this.comment, i -> {
                TextView likeView = viewRef.get();
                if (likeView == null) {
                    return;
                }
                likeView.setTextColor(likeView.getContext().getResources().getColor(R.color.color_zan));
                likeView.setCompoundDrawablesWithIntrinsicBounds(likeView.getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected), null, null, null);
                likeView.setText(i + "");
            });
        }
    }
}
