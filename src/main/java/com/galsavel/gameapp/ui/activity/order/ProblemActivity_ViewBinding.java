/*
 * Wires the four annotated views of a ProblemActivity from a source view and clears them on
 * unbind. Each id must be present in source; every view except the status bar is also cast to the
 * class of its field. unbind nulls its own target first, so a second call throws.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ProblemActivity_ViewBinding implements Unbinder {
  public ProblemActivity target;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
    this.target = target;

    target.recPriblem = Utils.castView(Utils.findRequiredView(source, R.id.rec_priblem, "field 'recPriblem'"), R.id.rec_priblem, "field 'recPriblem'", RecyclerView.class);
    // statusBar is declared as a plain View, so it is stored without a cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ProblemActivity target = this.target;
    // Reaching this with a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recPriblem = null;
    target.statusBar = null;
    target.tvTableTitle = null;
    target.ivBack = null;
  }
}
