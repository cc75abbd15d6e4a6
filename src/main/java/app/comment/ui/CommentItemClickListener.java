/*
 * On a list item click, reads the clicked CommentBean from the adapter and starts
 * CommentInfoListActivity from the fragment's activity, passing the comment id and game id as
 * string extras.
 */
package app.comment.ui;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.fragment.CommentFragment;

import app.adapter.AdapterChildListener;
import app.adapter.AdapterItemListener;

import model.CommentBean;

// Opens the reply list of the clicked comment
public final class CommentItemClickListener implements AdapterItemListener, AdapterChildListener {
    public final CommentFragment fragment;

    public CommentItemClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position) {
        CommentFragment target = this.fragment;
        // The adapter's items must be CommentBean, or this cast throws ClassCastException.
        CommentBean mAdapterItem = (CommentBean) adapter.getItem(position);

        Intent intent = new Intent(target.activity, CommentInfoListActivity.class);
        // Both extras are strings, built with String.valueOf and + "".
        intent.putExtra("mid", String.valueOf(mAdapterItem.commentId));
        intent.putExtra("game_id", mAdapterItem.gameId + "");
        target.startActivity(intent);
    }
}
