/*
 * Binds the five views of a reply row to the fields of ReplyAdapter.ViewHolder and clears them
 * again. The constructor looks each view up by id in the row view and casts it to the field's
 * type, failing with the quoted field name if a view is missing or of another type. unbind nulls
 * every field and can run only once; a second call throws because target is already cleared.
 */
package com.galsavel.gameapp.ui.activity.comment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galsavel.gameapp.R;

public class ReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ViewHolder target;

  public ReplyAdapter$ViewHolder_ViewBinding(ReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'mTvLike'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvLike = null;
    target.mTvNickname = null;
    target.mTvDate = null;
    target.mTvContent = null;
  }
}
