/*
 * Fills InvitateListActivity's toolbar and refresh-layout fields from a root view, and throws at
 * bind time if either id is missing or has the wrong class. unbind clears both fields and target,
 * so a second call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class InvitateListActivity_ViewBinding implements Unbinder {
    public InvitateListActivity target;

    @UiThread
    public InvitateListActivity_ViewBinding(InvitateListActivity target, View source) {
        this.target = target;

        target.mToolbar =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"),
                        R.id.toolbar,
                        "field 'mToolbar'",
                        Toolbar.class);
        target.refreshLayout =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"),
                        R.id.refreshLayout,
                        "field 'refreshLayout'",
                        RefreshViewLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        InvitateListActivity target = this.target;
        // target becomes null on the first unbind, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.refreshLayout = null;
    }
}
