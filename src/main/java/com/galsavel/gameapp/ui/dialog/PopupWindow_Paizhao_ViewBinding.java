/*
 * Sets PopupWindow_Paizhao's paizhao, xiangce and cancel fields from the TextViews with matching
 * ids inside the popup view passed to ButterKnife.bind, and nulls all three in a single allowed
 * unbind call.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PopupWindow_Paizhao_ViewBinding implements Unbinder {
  public PopupWindow_Paizhao target;

  @UiThread
  public PopupWindow_Paizhao_ViewBinding(PopupWindow_Paizhao target, View view) {
    this.target = target;
    target.paizhao = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.paizhao, "field 'paizhao'"), R.id.paizhao, "field 'paizhao'", TextView.class);
    target.xiangce = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.xiangce, "field 'xiangce'"), R.id.xiangce, "field 'xiangce'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PopupWindow_Paizhao target = this.target;
    // Reached on a second unbind: the first call nulls this.target before the fields, so the guard
    // trips on every later call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.paizhao = null;
    target.xiangce = null;
    target.cancel = null;
  }
}
