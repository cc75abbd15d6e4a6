/*
 * Click handler for a commented-item row that opens either the game's full comment list or one
 * comment's detail screen, passing the game id to both.
 */
package comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.CommentListActivity;
import com.galsavel.gameapp.ui.activity.comment.adapter.ICommentedAdapter;

import model.CommentBean2;

public final class CommentOpenListener implements View.OnClickListener {
    public final ICommentedAdapter adapter;
    public final CommentBean2 item;

    public CommentOpenListener(ICommentedAdapter iCommentedAdapter, CommentBean2 commentBean2) {
        this.adapter = iCommentedAdapter;
        this.item = commentBean2;
    }

    @Override
    public final void onClick(View view) {
        // An extra of "0" routes to the list screen; any other value is passed on under "mid" to
        // the detail screen. extra must be non-null, or equals throws NullPointerException.
        if (this.item.extra.equals("0")) {
            // Concatenating "" turns gameId into a String extra whatever its declared type.
            this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), CommentListActivity.class).putExtra("game_id", this.item.gameId + ""));
            return;
        }
        Context context = this.adapter.getContext();
        Intent intent = new Intent(this.adapter.getContext(), CommentInfoListActivity.class);
        context.startActivity(app.util2.StringHelper.putExtraBuilt(new StringBuilder(), this.item.extra, "", intent, "mid").putExtra("game_id", this.item.gameId + ""));
    }
}
