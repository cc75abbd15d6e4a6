/*
 * Butter Knife view binding for ICommentedFragment: the constructor finds the required recycler
 * view, refresh layout and error layout and casts each into its field, failing if any is missing
 * or of another type, and unbind clears all three.
 */
package com.galsavel.gameapp.ui.activity.comment.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ICommentedFragment_ViewBinding implements Unbinder {
    public ICommentedFragment target;

    @UiThread
    public ICommentedFragment_ViewBinding(ICommentedFragment target, View source) {
        this.target = target;

        target.recICommented = Utils.castView(Utils.findRequiredView(source, R.id.rec_i_commented, "field 'recICommented'"), R.id.rec_i_commented, "field 'recICommented'", RecyclerView.class);
        target.smartICommented = Utils.castView(Utils.findRequiredView(source, R.id.smart_i_commented, "field 'smartICommented'"), R.id.smart_i_commented, "field 'smartICommented'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        ICommentedFragment target = this.target;
        // Target is nulled on the first unbind, so a repeat throws; the fragment's onDestroyView
        // drops its Unbinder to avoid that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls are what the fragment's callback checks to skip UI work after its view is
        // destroyed.
        target.recICommented = null;
        target.smartICommented = null;
        target.layoutError = null;
    }
}
