/*
 * Click handler that opens a comment's detail screen, passing the whole CommentBean as the
 * "comment_data" extra.
 */
package comment;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.adapter.GameCommentAdapter;

import model.CommentBean;
import app.util2.AuthUtils;

public final class GameCommentDetailListener implements View.OnClickListener {
    public final GameCommentAdapter adapter;
    public final CommentBean comment;

    public GameCommentDetailListener(GameCommentAdapter gameCommentAdapter, CommentBean commentBean) {
        this.adapter = gameCommentAdapter;
        this.comment = commentBean;
    }

    @Override
    public final void onClick(View view) {
        AuthUtils.getUser();
        // Putting an object extra needs CommentBean to be Serializable or Parcelable; the
        // adapter's context starts the activity.
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), CommentInfoListActivity.class).putExtra("comment_data", this.comment));
    }
}
