/*
 * Assigns the five view fields of MyTransactionFragment from an inflated layout and resets them
 * later. The constructor resolves each id within source and throws, naming the field, when the
 * view is absent or has a different class. unbind nulls all five fields and the target, and throws
 * if called a second time.
 */
package com.galsavel.gameapp.ui.fragment.transaction.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import butterknife.internal.Utils;

public class MyTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public MyTransactionFragment target;

  @UiThread
  public MyTransactionFragment_ViewBinding(MyTransactionFragment target, View source) {
    this.target = target;

    // Fields are filled in this order, so a failure on one id leaves the later fields unassigned.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tablayout_my, "field 'tabLayout'"), R.id.tablayout_my, "field 'tabLayout'", WeTabLayout.class);
    target.vpMy = Utils.castView(Utils.findRequiredView(source, R.id.vp_my, "field 'vpMy'"), R.id.vp_my, "field 'vpMy'", ViewPager.class);
    target.llLogin = Utils.castView(Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin'"), R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rlNoLogin = Utils.castView(Utils.findRequiredView(source, R.id.rl_nologin, "field 'rlNoLogin'"), R.id.rl_nologin, "field 'rlNoLogin'", RelativeLayout.class);
    target.tvLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransactionFragment target = this.target;
    // Guards against a second unbind, for example a repeated onDestroyView, which would otherwise
    // null fields of a fragment no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpMy = null;
    target.llLogin = null;
    target.rlNoLogin = null;
    target.tvLogin = null;
  }
}
