/*
 * Looks up tv_noyet and tv_set under the root view handed in by ButterKnife.bind and stores them
 * as PleaseRealName's tvNoyet and tvSet; each lookup throws if the id is missing or the view is
 * not a TextView.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PleaseRealName_ViewBinding implements Unbinder {
  public PleaseRealName target;

  @UiThread
  public PleaseRealName_ViewBinding(PleaseRealName target, View view) {
    this.target = target;
    target.tvNoyet = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_noyet, "field 'tvNoyet'"), R.id.tv_noyet, "field 'tvNoyet'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_set, "field 'tvSet'"), R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PleaseRealName target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat unbind hits the check above and throws.
    this.target = null;

    target.tvNoyet = null;
    target.tvSet = null;
  }
}
