/*
 * Binds PleaseSetPayPassword's tvNoyet and tvSet to the TextViews with the ids tv_noyet and tv_set
 * in the given view, and clears both in a single allowed unbind.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PleaseSetPayPassword_ViewBinding implements Unbinder {
  public PleaseSetPayPassword target;

  @UiThread
  public PleaseSetPayPassword_ViewBinding(PleaseSetPayPassword target, View view) {
    this.target = target;
    // The quoted description ends up in the exception message when the id is absent or the view
    // has another type.
    target.tvNoyet = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_noyet, "field 'tvNoyet'"), R.id.tv_noyet, "field 'tvNoyet'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_set, "field 'tvSet'"), R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PleaseSetPayPassword target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.tvNoyet = null;
    target.tvSet = null;
  }
}
