/*
 * Generated ButterKnife binder that fills the fragment's three view fields by id. findRequiredView
 * and castView fail if an id is missing or the view has the wrong type. unbind nulls the fields
 * and can run only once, because a second call throws.
 */
package com.galsavel.gameapp.ui.activity.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TobeauditedFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that cleared state is what marks the binding as released.
     */
    public TobeauditedFragment target;

    @UiThread
    public TobeauditedFragment_ViewBinding(TobeauditedFragment target, View source) {
        this.target = target;

        target.allstatsRec = Utils.castView(Utils.findRequiredView(source, R.id.allstats_rec, "field 'allstatsRec'"), R.id.allstats_rec, "field 'allstatsRec'", RecyclerView.class);
        target.allstatsSmart = Utils.castView(Utils.findRequiredView(source, R.id.allstats_smart, "field 'allstatsSmart'"), R.id.allstats_smart, "field 'allstatsSmart'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TobeauditedFragment target = this.target;
        // A second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's null checks rely on after the view is
        // destroyed.
        target.allstatsRec = null;
        target.allstatsSmart = null;
        target.layoutError = null;
    }
}
