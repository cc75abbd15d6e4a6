/*
 * Wires the three views of an ItemClassifyFragment layout into that fragment's fields, and later
 * clears them. The constructor looks up each view by id in the source view and casts it to the
 * field's type. unbind sets the fields back to null, so a fragment whose view is gone keeps no
 * stale references.
 */
package com.galsavel.gameapp.ui.fragment.findgame.classify;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ItemClassifyFragment_ViewBinding implements Unbinder {
  public ItemClassifyFragment target;

  @UiThread
  public ItemClassifyFragment_ViewBinding(ItemClassifyFragment target, View source) {
    this.target = target;

    target.recClassifyactionItem = Utils.castView(Utils.findRequiredView(source, R.id.rec_classifyaction_item, "field 'recClassifyactionItem'"), R.id.rec_classifyaction_item, "field 'recClassifyactionItem'", RecyclerView.class);
    target.smartClassifyactionItem = Utils.castView(Utils.findRequiredView(source, R.id.smart_classifyaction_item, "field 'smartClassifyactionItem'"), R.id.smart_classifyaction_item, "field 'smartClassifyactionItem'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ItemClassifyFragment target = this.target;
    // A second unbind is rejected, not ignored, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recClassifyactionItem = null;
    target.smartClassifyactionItem = null;
    target.layoutError = null;
  }
}
