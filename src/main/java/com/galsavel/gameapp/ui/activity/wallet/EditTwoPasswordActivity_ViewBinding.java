/*
 * Looks up the seven views EditTwoPasswordActivity declares and stores them in its fields, casting
 * all except statusBar; unbind nulls them. It runs inside ButterKnife.bind in onCreate, before the
 * title is set and the click handler is attached.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class EditTwoPasswordActivity_ViewBinding implements Unbinder {
  public EditTwoPasswordActivity target;

  @UiThread
  public EditTwoPasswordActivity_ViewBinding(EditTwoPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class.
    target.etPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'"), R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    target.etCode = Utils.castView(Utils.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'", EditText.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    // tvUpdataPassword is bound to the btnCommit id, so the field name and the id differ; the
    // quoted string names the field in any lookup error.
    target.tvUpdataPassword = Utils.castView(Utils.findRequiredView(source, R.id.btnCommit, "field 'tvUpdataPassword'"), R.id.btnCommit, "field 'tvUpdataPassword'", TextView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    EditTwoPasswordActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null.
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.tvUpdataPassword = null;
  }
}
