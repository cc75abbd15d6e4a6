/*
 * Binds CommentListActivity's view fields to the views inside a given source view and clears them
 * again. The constructor looks up each id as a required view and casts it to the field's type, so
 * a missing id or a view of the wrong type fails at bind time rather than later. unbind nulls the
 * same fields, which the activity's null checks on mRefreshLayout rely on, and it may run only
 * once.
 */
package com.galsavel.gameapp.ui.activity.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentListActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public CommentListActivity target;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'", RefreshViewLayout.class);
        target.ivComment = Utils.castView(Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment'"), R.id.ivComment, "field 'ivComment'", ImageView.class);
        target.layoutInput = Utils.castView(Utils.findRequiredView(source, R.id.rlInput, "field 'layoutInput'"), R.id.rlInput, "field 'layoutInput'", RelativeLayout.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        CommentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.ivComment = null;
        target.layoutInput = null;
        target.mToolbar = null;
    }
}
