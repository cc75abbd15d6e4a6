/*
 * Assigns ConfirmTwoPasswordActivity's status bar, back button, title, right icon and password
 * input from the source view, and nulls them on unbind. It runs inside ButterKnife.bind in
 * onCreate, so customInput2 exists before the keyboard popup and its listeners are created.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.uitls.CustomPasswordInputView;

import butterknife.internal.Utils;

public class ConfirmTwoPasswordActivity_ViewBinding implements Unbinder {
  public ConfirmTwoPasswordActivity target;

  @UiThread
  public ConfirmTwoPasswordActivity_ViewBinding(ConfirmTwoPasswordActivity target, View source) {
    this.target = target;

    // statusBar is typed as View, so no cast is needed; the other lookups cast and throw, naming
    // the quoted field, if the id is absent or the class differs.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.customInput2 = Utils.castView(Utils.findRequiredView(source, R.id.custom_input2, "field 'customInput2'"), R.id.custom_input2, "field 'customInput2'", CustomPasswordInputView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    ConfirmTwoPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    // After this the activity's view fields are null, including the customInput2 that its
    // listeners were attached to.
    target.customInput2 = null;
  }
}
