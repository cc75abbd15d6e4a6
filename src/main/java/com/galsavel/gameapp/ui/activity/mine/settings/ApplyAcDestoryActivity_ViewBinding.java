/*
 * Binds the account-deletion screen's views into the fields of an ApplyAcDestoryActivity from an
 * inflated root view, and clears them again on unbind. The constructor runs once on the UI thread
 * after the layout exists. unbind then nulls every field it set and may be called only once.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ApplyAcDestoryActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  public ApplyAcDestoryActivity target;

  @UiThread
  public ApplyAcDestoryActivity_ViewBinding(ApplyAcDestoryActivity target, View source) {
    this.target = target;

    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    // statusBar stays a plain View, so only its presence is checked and no type cast is made.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.yc_account = Utils.castView(Utils.findRequiredView(source, R.id.yc_account, "field 'yc_account'"), R.id.yc_account, "field 'yc_account'", TextView.class);
    target.yc_phone = Utils.castView(Utils.findRequiredView(source, R.id.yc_phone, "field 'yc_phone'"), R.id.yc_phone, "field 'yc_phone'", TextView.class);
    target.has_phone = Utils.castView(Utils.findRequiredView(source, R.id.has_phone, "field 'has_phone'"), R.id.has_phone, "field 'has_phone'", RelativeLayout.class);
    target.without_phone = Utils.castView(Utils.findRequiredView(source, R.id.without_phone, "field 'without_phone'"), R.id.without_phone, "field 'without_phone'", RelativeLayout.class);
    target.yc_next = Utils.castView(Utils.findRequiredView(source, R.id.yc_next, "field 'yc_next'"), R.id.yc_next, "field 'yc_next'", TextView.class);
    target.tvGetCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // Here the ids differ from the field names: et_input_code goes to inputCode and yc_password to
    // inputPassword, so match these by id when the layout changes.
    target.inputCode = Utils.castView(Utils.findRequiredView(source, R.id.et_input_code, "field 'inputCode'"), R.id.et_input_code, "field 'inputCode'", EditText.class);
    target.inputPassword = Utils.castView(Utils.findRequiredView(source, R.id.yc_password, "field 'inputPassword'"), R.id.yc_password, "field 'inputPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAcDestoryActivity target = this.target;
    // Because this.target is cleared just below, any later call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity release its view hierarchy; after this every
    // bound field reads null.
    target.tvTableTitle = null;
    target.ivBack = null;
    target.statusBar = null;
    target.yc_account = null;
    target.yc_phone = null;
    target.has_phone = null;
    target.without_phone = null;
    target.yc_next = null;
    target.tvGetCode = null;
    target.inputCode = null;
    target.inputPassword = null;
  }
}
