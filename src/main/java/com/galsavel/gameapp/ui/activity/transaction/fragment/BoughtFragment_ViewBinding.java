/*
 * Fills BoughtFragment's pager and tab strip fields by looking up vp_all and tablayout_record in
 * the inflated view and casting them to ViewPager and WeTabLayout. unbind() clears both fields and
 * can succeed only once per instance.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import butterknife.internal.Utils;

public class BoughtFragment_ViewBinding implements Unbinder {
  public BoughtFragment target;

  @UiThread
  public BoughtFragment_ViewBinding(BoughtFragment target, View source) {
    this.target = target;

    target.vpAll = Utils.castView(Utils.findRequiredView(source, R.id.vp_all, "field 'vpAll'"), R.id.vp_all, "field 'vpAll'", ViewPager.class);
    target.tablayoutRecord = Utils.castView(Utils.findRequiredView(source, R.id.tablayout_record, "field 'tablayoutRecord'"), R.id.tablayout_record, "field 'tablayoutRecord'", WeTabLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    BoughtFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAll = null;
    target.tablayoutRecord = null;
  }
}
