/*
 * Looks up five views of an EditPhoneNumActivity layout by resource id and assigns them to the
 * activity's fields, checking each against its expected widget class. unbind later clears those
 * fields and the stored target, so a second unbind call throws.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class EditPhoneNumActivity_ViewBinding implements Unbinder {
  public EditPhoneNumActivity target;

  @UiThread
  public EditPhoneNumActivity_ViewBinding(EditPhoneNumActivity target, View source) {
    this.target = target;

    // statusBar stays a plain View, so it alone skips the cast check; findRequiredView throws with
    // the quoted field description if the id is absent.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.bindPhoneFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_frame_layout, "field 'bindPhoneFrameLayout'"), R.id.bind_phone_frame_layout, "field 'bindPhoneFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target marks the binding as spent while the fields
    // can still be cleared.
    EditPhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.bindPhoneFrameLayout = null;
  }
}
