/*
 * Butter Knife view binding for CommentFragment: the constructor finds the required recyclerView
 * and refreshLayout views in the fragment's layout and casts them into the matching fields, and
 * unbind sets both fields back to null.
 */
package com.galsavel.gameapp.ui.activity.comment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentFragment_ViewBinding implements Unbinder {
    public CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'", RefreshViewLayout.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        CommentFragment target = this.target;
        // Only one unbind is allowed; target is cleared on the first call so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These null fields are what CommentFragment's response handlers check to skip UI work
        // once the view is gone.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
