/*
 * Connects CommentDetailsActivity to five views of an inflated layout and later releases them. The
 * constructor looks each id up under the given root view, checks it against the expected class and
 * stores it in the matching activity field; unbind clears those fields and the stored target, and
 * may run only once per binding.
 */
package com.galsavel.gameapp.ui.activity.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to tell that the bindings were
     * already cleared.
     */
    public CommentDetailsActivity target;

    /**
     * Each lookup goes through Butter Knife's required-view helpers, so a missing id or a view of
     * another class throws while binding instead of leaving a null field; the quoted field name
     * appears in that error message.
     */
    @UiThread
    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity commentDetailsActivity, View view) {
        this.target = commentDetailsActivity;
        commentDetailsActivity.smartRefreshLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
        commentDetailsActivity.recyclerView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        commentDetailsActivity.tvTableTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        commentDetailsActivity.ivBack = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        commentDetailsActivity.mToolbar = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CommentDetailsActivity commentDetailsActivity = this.target;
        if (commentDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind fails at the check above; the view fields are
        // then released so the activity no longer holds them.
        this.target = null;
        commentDetailsActivity.smartRefreshLayout = null;
        commentDetailsActivity.recyclerView = null;
        commentDetailsActivity.tvTableTitle = null;
        commentDetailsActivity.ivBack = null;
        commentDetailsActivity.mToolbar = null;
    }
}
