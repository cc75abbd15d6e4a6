/*
 * Assigns PermissionExplainDialog's title and content TextViews from the inflated view and sets
 * them to null on unbind; the dialog keeps the Unbinder returned by ButterKnife.bind and calls
 * unbind in onDestroyView. Each lookup throws with the field name when an id is missing or the
 * view is not a TextView. After unbind the target is null, and unbinding again throws an
 * IllegalStateException.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PermissionExplainDialog_ViewBinding implements Unbinder {
    public PermissionExplainDialog target;

    /**
     * Runs on the main thread and resolves both views at once, so the view must already contain
     * both ids.
     */
    @UiThread
    public PermissionExplainDialog_ViewBinding(PermissionExplainDialog target, View view) {
        this.target = target;

        target.permission_explain_title = Utils.castView(Utils.findRequiredView(view, R.id.permission_explain_title, "field 'permission_explain_title'"), R.id.permission_explain_title, "field 'permission_explain_title'", TextView.class);
        target.permission_explain_content = Utils.castView(Utils.findRequiredView(view, R.id.permission_explain_content, "field 'permission_explain_content'"), R.id.permission_explain_content, "field 'permission_explain_content'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        PermissionExplainDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.permission_explain_title = null;
        target.permission_explain_content = null;
    }
}
