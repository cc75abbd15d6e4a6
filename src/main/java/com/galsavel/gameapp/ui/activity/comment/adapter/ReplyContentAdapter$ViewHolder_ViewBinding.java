/*
 * Butter Knife view binding for the reply row holder: the constructor looks up the required
 * tvContent view in the row and casts it into the holder's mTvContent, and unbind clears that
 * field.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ReplyContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReplyContentAdapter.ViewHolder target;

    @UiThread
    public ReplyContentAdapter$ViewHolder_ViewBinding(ReplyContentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvContent = Utils.castView(Utils.findRequiredView(source, R.id.tvContent, "field 'mTvContent'"), R.id.tvContent, "field 'mTvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        ReplyContentAdapter.ViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
    }
}
