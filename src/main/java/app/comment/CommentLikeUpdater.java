package app.comment;

import android.graphics.drawable.Drawable;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;

import java.lang.ref.WeakReference;

import callback.CountListener;

/**
 * Switches the like label to its selected colour and icon, then shows the new count each time the
 * count changes.
 */
public final class CommentLikeUpdater implements CountListener {
    // Held weakly: ForumLikeHelper keeps this listener in a static field after the screen closes.
    public final WeakReference<CommentInfoListActivity> activityRef;

    public CommentLikeUpdater(CommentInfoListActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onCountChanged(int count) {
        CommentInfoListActivity activity = activityRef.get();
        // Gone, or unbound at destroy (tvLike is then null): nothing to update.
        if (activity == null || activity.tvLike == null) {
            return;
        }
        activity.tvLike.setTextColor(activity.getResources().getColor(R.color.color_zan));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_comment_like_selected);
        activity.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // setText(int) would read the int as a string resource id, so the count is turned into
        // text first; 5 becomes "5".
        activity.tvLike.setText(count + "");
    }
}
