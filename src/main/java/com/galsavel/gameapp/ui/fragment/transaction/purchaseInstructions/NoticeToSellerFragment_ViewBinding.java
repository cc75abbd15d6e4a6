/*
 * Looks up the web_teachering WebView under the source view and stores it in
 * NoticeToSellerFragment.webTeachering. unbind nulls that field and the target reference.
 */
package com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class NoticeToSellerFragment_ViewBinding implements Unbinder {
  public NoticeToSellerFragment target;

  @UiThread
  public NoticeToSellerFragment_ViewBinding(NoticeToSellerFragment target, View source) {
    this.target = target;

    target.webTeachering = Utils.castView(Utils.findRequiredView(source, R.id.web_teachering, "field 'webTeachering'"), R.id.web_teachering, "field 'webTeachering'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeToSellerFragment target = this.target;
    // The target is cleared on the first unbind, so calling again raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webTeachering = null;
  }
}
