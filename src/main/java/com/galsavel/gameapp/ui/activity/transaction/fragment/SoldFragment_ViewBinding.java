/*
 * Binds SoldFragment's tablayoutSllOut tab strip and vpAll view pager from an inflated view tree,
 * and clears both again on unbind. The constructor must run before the fragment touches either
 * field. Unbind may run only once.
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

public class SoldFragment_ViewBinding implements Unbinder {
  public SoldFragment target;

  @UiThread
  public SoldFragment_ViewBinding(SoldFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class, so both views are required in the layout.
    target.tablayoutSllOut = Utils.castView(Utils.findRequiredView(source, R.id.tablayout_sllOut, "field 'tablayoutSllOut'"), R.id.tablayout_sllOut, "field 'tablayoutSllOut'", WeTabLayout.class);
    target.vpAll = Utils.castView(Utils.findRequiredView(source, R.id.vp_all, "field 'vpAll'"), R.id.vp_all, "field 'vpAll'", ViewPager.class);
  }

  @Override
  @CallSuper public final void unbind() {
    SoldFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutSllOut = null;
    target.vpAll = null;
  }
}
