/*
 * Connects VoucherFragment's tab strip and pager fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind. The constructor requires each view to exist
 * with the expected type. unbind can succeed only once, because it drops its target reference and
 * a second call throws.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.tabVoucher = Utils.findRequiredViewAsType(source, R.id.tab_voucher, "field 'tabVoucher'", SlidingTabLayout.class);
    target.vpVoucher = Utils.findRequiredViewAsType(source, R.id.vp_voucher, "field 'vpVoucher'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVoucher = null;
    target.vpVoucher = null;
  }
}
