/*
 * Binds TaskFragment's recyclerView and iv_invite fields to views found in the inflated layout by
 * id and type, and clears them again on unbind.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // class, so layout errors surface at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'iv_invite'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_invite = null;
  }
}
