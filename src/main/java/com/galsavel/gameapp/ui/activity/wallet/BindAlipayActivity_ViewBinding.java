/*
 * Fills BindAlipayActivity's eight view fields from the given source view and nulls them on
 * unbind. The constructor runs during ButterKnife.bind in onCreate, so every field is set before
 * the title, the status bar fitting and the click listeners are applied there.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  public BindAlipayActivity target;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong class throws, naming the
    // quoted field, before the activity can use it.
    target.Tips = Utils.castView(Utils.findRequiredView(source, R.id.Tips, "field 'Tips'"), R.id.Tips, "field 'Tips'", LinearLayout.class);
    // statusBar is declared as a plain View, so it is only looked up, with no cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.etAccount = Utils.castView(Utils.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.castView(Utils.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'", EditText.class);
    target.tvGoBind = Utils.castView(Utils.findRequiredView(source, R.id.tv_goBind, "field 'tvGoBind'"), R.id.tv_goBind, "field 'tvGoBind'", TextView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    BindAlipayActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that reads them
    // afterwards sees null.
    target.Tips = null;
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.etAccount = null;
    target.etName = null;
    target.tvGoBind = null;
  }
}
