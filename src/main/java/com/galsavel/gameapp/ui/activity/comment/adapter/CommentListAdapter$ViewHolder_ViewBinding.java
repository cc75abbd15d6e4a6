/*
 * Binds the five row views of a CommentListAdapter.ViewHolder by id and releases them. The
 * constructor finds each required view, casts it to its field's type and stores it in the holder.
 * unbind then clears the holder reference and every bound field.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CommentListAdapter.ViewHolder holder;

    @UiThread
    public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup throws if the row layout lacks the id or holds a view of another class, so
        // item_comment_info must contain all five.
        holder.mIvAvatar = Utils.castView(Utils.findRequiredView(view, R.id.ivAvatar, "field 'mIvAvatar'"), R.id.ivAvatar, "field 'mIvAvatar'", ShapeableImageView.class);
        holder.mTvLike = Utils.castView(Utils.findRequiredView(view, R.id.tvLike, "field 'mTvLike'"), R.id.tvLike, "field 'mTvLike'", TextView.class);
        holder.mTvNickname = Utils.castView(Utils.findRequiredView(view, R.id.tvNickname, "field 'mTvNickname'"), R.id.tvNickname, "field 'mTvNickname'", TextView.class);
        holder.mTvDate = Utils.castView(Utils.findRequiredView(view, R.id.tvDate, "field 'mTvDate'"), R.id.tvDate, "field 'mTvDate'", TextView.class);
        holder.mTvContent = Utils.castView(Utils.findRequiredView(view, R.id.tvContent, "field 'mTvContent'"), R.id.tvContent, "field 'mTvContent'", ExpandableTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        CommentListAdapter.ViewHolder holder = this.holder;
        // A second unbind finds holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before the fields marks the binding as spent, so the check above
        // catches any repeat call.
        this.holder = null;
        holder.mIvAvatar = null;
        holder.mTvLike = null;
        holder.mTvNickname = null;
        holder.mTvDate = null;
        holder.mTvContent = null;
    }
}
