/*
 * Finds the change-password layout and the toolbar in the given view by id and stores them in the
 * activity's fields. unbind later nulls both fields and drops the activity, and a second unbind
 * call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  public UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.layoutChangePassword = Utils.findRequiredViewAsType(source, R.id.layout_change_password, "field 'layoutChangePassword'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.layoutChangePassword = null;
    target.mToolbar = null;
  }
}
