package app.comment;

import android.graphics.drawable.Drawable;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;

import callback.CountListener;

/**
 * Switches the like label to its selected colour and icon, then shows the new count each time the
 * count changes.
 */
public final class CommentLikeUpdater implements CountListener {
    public final CommentInfoListActivity activity;

    public CommentLikeUpdater(CommentInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountChanged(int count) {
        activity.tvLike.setTextColor(activity.getResources().getColor(R.color.color_zan));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_comment_like_selected);
        activity.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // setText(int) would read the int as a string resource id, so the count is turned into
        // text first; 5 becomes "5".
        activity.tvLike.setText(count + "");
    }
}
