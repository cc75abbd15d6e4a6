/*
 * Binds ReplyToMyFragment's list, refresh layout and empty view to the views with those ids in the
 * inflated layout, and clears them again on unbind. Utils.findRequiredView and castView make the
 * constructor fail at once if an id is missing or its view has another type.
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

public class ReplyToMyFragment_ViewBinding implements Unbinder {
    public ReplyToMyFragment target;

    @UiThread
    public ReplyToMyFragment_ViewBinding(ReplyToMyFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or of
        // the wrong type.
        target.recReplyToMy = Utils.castView(Utils.findRequiredView(source, R.id.rec_reply_to_my, "field 'recReplyToMy'"), R.id.rec_reply_to_my, "field 'recReplyToMy'", RecyclerView.class);
        target.smartReplyToMy = Utils.castView(Utils.findRequiredView(source, R.id.smart_reply_to_my, "field 'smartReplyToMy'"), R.id.smart_reply_to_my, "field 'smartReplyToMy'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyToMyFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first keeps the binding from holding the fragment after unbinding.
        this.target = null;

        target.recReplyToMy = null;
        target.smartReplyToMy = null;
        target.layoutError = null;
    }
}
