/*
 * Binds the WebView with id web_teachering into NoticeToBuyerFragment.webTeachering and nulls it
 * again on unbind. The fragment calls unbind once, from onDestroyView.
 */
package com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class NoticeToBuyerFragment_ViewBinding implements Unbinder {
  public NoticeToBuyerFragment target;

  @UiThread
  public NoticeToBuyerFragment_ViewBinding(NoticeToBuyerFragment target, View source) {
    this.target = target;

    target.webTeachering = Utils.castView(Utils.findRequiredView(source, R.id.web_teachering, "field 'webTeachering'"), R.id.web_teachering, "field 'webTeachering'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeToBuyerFragment target = this.target;
    // A second unbind on the same binding throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webTeachering = null;
  }
}
