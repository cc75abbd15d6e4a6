/*
 * Butter Knife view binding for TodServiceFragment: the constructor copies three views from the
 * inflated layout into the fragment's fields, and unbind nulls them. The fragment's callbacks
 * depend on that null to know the view is gone.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Returned to the fragment as its Unbinder; a non-null target means the binding is still active.
 */
public class TodServiceFragment_ViewBinding implements Unbinder {
    public TodServiceFragment target;

    @UiThread
    public TodServiceFragment_ViewBinding(TodServiceFragment todServiceFragment, View view) {
        this.target = todServiceFragment;
        // castView throws if the view with this id is not a RefreshViewLayout, and
        // findRequiredView throws if the id is missing from the layout.
        todServiceFragment.smartRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
        todServiceFragment.todServiceRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'"), R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'", RecyclerView.class);
        // Bound last, so a missing layout_error id aborts the constructor after the first two
        // fields are already set.
        todServiceFragment.layoutError = Utils.castView(Utils.findRequiredView(view, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        TodServiceFragment todServiceFragment = this.target;
        // A repeated unbind finds target null and ends in the IllegalStateException.
        if (todServiceFragment != null) {
            this.target = null;
            // Once this field is null, the fragment's callbacks skip all indicator calls.
            todServiceFragment.smartRefreshLayout = null;
            todServiceFragment.todServiceRecyclerView = null;
            todServiceFragment.layoutError = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
