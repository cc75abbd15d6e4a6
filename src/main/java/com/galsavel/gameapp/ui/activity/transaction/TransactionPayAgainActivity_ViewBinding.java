/*
 * Binds TransactionPayAgainActivity's view fields, as generated for ButterKnife. The constructor
 * finds each view by id in the given root, checks its type and stores it in the activity's
 * matching field. unbind() clears those fields and the stored target, and it can be called only
 * once.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionPayAgainActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null on unbind, which marks the bindings as cleared.
   */
  public TransactionPayAgainActivity target;

  @UiThread
  public TransactionPayAgainActivity_ViewBinding(TransactionPayAgainActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has a different type. The quoted field name is used in that error message.
    target.radioWechat = Utils.castView(Utils.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'"), R.id.radio_wechat, "field 'radioWechat'", RadioButton.class);
    target.radioAlipay = Utils.castView(Utils.findRequiredView(source, R.id.radio_alipay, "field 'radioAlipay'"), R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.btnPay = Utils.castView(Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay'"), R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgWechat = Utils.castView(Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'"), R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.imgAlipay = Utils.castView(Utils.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay'"), R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionPayAgainActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.radioWechat = null;
    target.radioAlipay = null;
    target.btnPay = null;
    target.tvPrice = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.imgWechat = null;
    target.imgAlipay = null;
    target.mToolbar = null;
  }
}
