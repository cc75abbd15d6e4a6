/*
 * Looks up each of the fragment's four bound views by id in a root view and assigns it to the
 * matching public field. The constructor fails if any view is missing or has the wrong type.
 * unbind clears the fields again, and a second call to unbind throws.
 */
package com.galsavel.gameapp.ui.activity.gifts.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class GiftExpiredFragment_ViewBinding implements Unbinder {
    public GiftExpiredFragment target;

    @UiThread
    public GiftExpiredFragment_ViewBinding(GiftExpiredFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent, and castView checks the type. The quoted
        // field name appears in the error message for either failure.
        target.recyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.refreshLayout, "field 'smartRefreshLayout'"),
                R.id.refreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
        target.layoutNet = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_net, "field 'layoutNet'"),
                R.id.layout_net, "field 'layoutNet'", RelativeLayout.class);
        target.layoutError = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"),
                R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftExpiredFragment target = this.target;
        // The stored target is cleared before the fields, so a repeated unbind is caught by this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's views are null, which is what its null checks on
        // smartRefreshLayout guard against.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.layoutNet = null;
        target.layoutError = null;
    }
}
