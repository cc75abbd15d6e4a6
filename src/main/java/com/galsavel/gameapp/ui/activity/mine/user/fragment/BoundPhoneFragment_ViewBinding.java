/*
 * Fills the fragment's phone-number and change-binding text views from the given view by id, and
 * unbind nulls both again. A missing id or a wrong view type makes the lookup throw, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class BoundPhoneFragment_ViewBinding implements Unbinder {
  public BoundPhoneFragment target;

  @UiThread
  public BoundPhoneFragment_ViewBinding(BoundPhoneFragment target, View source) {
    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvToChangeBind = Utils.findRequiredViewAsType(source, R.id.tv_to_change_bind, "field 'tvToChangeBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.tvToChangeBind = null;
  }
}
