/*
 * Fills a PleaseBindPhone's tvNoyet and tvSet fields with the TextViews found under the given root
 * view by the ids tv_noyet and tv_set, and nulls them again in unbind, which may run only once per
 * instance.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PleaseBindPhone_ViewBinding implements Unbinder {
  public PleaseBindPhone target;

  @UiThread
  public PleaseBindPhone_ViewBinding(PleaseBindPhone target, View view) {
    this.target = target;
    target.tvNoyet = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_noyet, "field 'tvNoyet'"), R.id.tv_noyet, "field 'tvNoyet'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_set, "field 'tvSet'"), R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PleaseBindPhone target = this.target;
    // A second unbind call lands here, because the first call cleared this.target before it nulled
    // the fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNoyet = null;
    target.tvSet = null;
  }
}
