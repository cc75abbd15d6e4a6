/*
 * Binds the seven row views of a CommentAdapter.ViewHolder by id and releases them again. The
 * constructor looks each id up in the row view, casts it to the field's type and writes it
 * straight into the holder's public fields. unbind drops the holder reference and nulls those same
 * fields. Because the binding keeps the holder between the two calls, unbind can run only once.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CommentAdapter.ViewHolder holder;

    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Utils.findRequiredView throws when the id is absent from the view, and castView throws
        // when the found view is not of the given class; the quoted field name goes into those
        // error messages.
        holder.mIvAvatar = Utils.castView(Utils.findRequiredView(view, R.id.ivAvatar, "field 'mIvAvatar'"), R.id.ivAvatar, "field 'mIvAvatar'", ShapeableImageView.class);
        holder.mTvLike = Utils.castView(Utils.findRequiredView(view, R.id.tvLike, "field 'mTvLike'"), R.id.tvLike, "field 'mTvLike'", TextView.class);
        holder.mTvNickname = Utils.castView(Utils.findRequiredView(view, R.id.tvNickname, "field 'mTvNickname'"), R.id.tvNickname, "field 'mTvNickname'", TextView.class);
        holder.mTvDate = Utils.castView(Utils.findRequiredView(view, R.id.tvDate, "field 'mTvDate'"), R.id.tvDate, "field 'mTvDate'", TextView.class);
        holder.mTvContent = Utils.castView(Utils.findRequiredView(view, R.id.tvContent, "field 'mTvContent'"), R.id.tvContent, "field 'mTvContent'", ExpandableTextView.class);
        holder.mTvReplyCount = Utils.castView(Utils.findRequiredView(view, R.id.tvReplyCount, "field 'mTvReplyCount'"), R.id.tvReplyCount, "field 'mTvReplyCount'", TextView.class);
        holder.mRvReplay = Utils.castView(Utils.findRequiredView(view, R.id.rvReplay, "field 'mRvReplay'"), R.id.rvReplay, "field 'mRvReplay'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        CommentAdapter.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call fails loudly instead of
        // silently passing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind hit the check above.
        this.holder = null;
        holder.mIvAvatar = null;
        holder.mTvLike = null;
        holder.mTvNickname = null;
        holder.mTvDate = null;
        holder.mTvContent = null;
        holder.mTvReplyCount = null;
        holder.mRvReplay = null;
    }
}
