/*
 * Binds the six @BindView fields of CardRollActivity to views found under the source view, and
 * nulls them on unbind. Each required lookup throws with the field name if the id is absent, and
 * each cast throws if the view has another type.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

public class CardRollActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null.
   */
  public CardRollActivity target;

  @UiThread
  public CardRollActivity_ViewBinding(CardRollActivity target, View source) {
    this.target = target;

    // No cast is needed here, because the field is typed as a plain View.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.tabCardroll = Utils.castView(Utils.findRequiredView(source, R.id.tab_cardroll, "field 'tabCardroll'"), R.id.tab_cardroll, "field 'tabCardroll'", SlidingTabLayout.class);
    // The ViewPager lookup must succeed before onCreate sets its adapter and listeners.
    target.vpCardroll = Utils.castView(Utils.findRequiredView(source, R.id.vp_cardroll, "field 'vpCardroll'"), R.id.vp_cardroll, "field 'vpCardroll'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRollActivity target = this.target;
    // Guards against unbinding twice. The first call clears target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so code running after unbind sees null instead of detached views.
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.tabCardroll = null;
    target.vpCardroll = null;
  }
}
