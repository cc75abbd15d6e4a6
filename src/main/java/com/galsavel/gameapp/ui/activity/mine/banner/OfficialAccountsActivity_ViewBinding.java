/*
 * Binds the three @BindView fields of OfficialAccountsActivity to views found under the source
 * view, and clears them on unbind. Each lookup throws with the field name in the message if the id
 * is missing or the view is of another type. The layout must therefore contain all three views.
 */
package com.galsavel.gameapp.ui.activity.mine.banner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

public class OfficialAccountsActivity_ViewBinding implements Unbinder {
  public OfficialAccountsActivity target;

  @UiThread
  public OfficialAccountsActivity_ViewBinding(OfficialAccountsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_copy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'"), R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_official_account = Utils.castView(Utils.findRequiredView(source, R.id.tv_official_account, "field 'tv_official_account'"), R.id.tv_official_account, "field 'tv_official_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialAccountsActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so later access to these fields sees null.
    target.mToolbar = null;
    target.tv_copy = null;
    target.tv_official_account = null;
  }
}
