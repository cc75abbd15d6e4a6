/*
 * Binds the tab layout and pager fields of TransactionNoticeFragment from an inflated view and
 * clears them in unbind. A missing or wrongly typed view makes the constructor throw, naming the
 * field. A repeated unbind throws because the target is already null.
 */
package com.galsavel.gameapp.ui.fragment.transaction.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import butterknife.internal.Utils;

public class TransactionNoticeFragment_ViewBinding implements Unbinder {
  public TransactionNoticeFragment target;

  @UiThread
  public TransactionNoticeFragment_ViewBinding(TransactionNoticeFragment target, View source) {
    this.target = target;

    // Resolved inside source only; a missing tablayout_know throws before vpKnow is looked up.
    target.tabLayoutKnow = Utils.castView(Utils.findRequiredView(source, R.id.tablayout_know, "field 'tabLayoutKnow'"), R.id.tablayout_know, "field 'tabLayoutKnow'", WeTabLayout.class);
    target.vpKnow = Utils.castView(Utils.findRequiredView(source, R.id.vp_know, "field 'vpKnow'"), R.id.vp_know, "field 'vpKnow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutKnow = null;
    target.vpKnow = null;
  }
}
