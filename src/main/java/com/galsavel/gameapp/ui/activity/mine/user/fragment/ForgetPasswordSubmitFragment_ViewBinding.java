/*
 * Binds the fragment's two password inputs and its submit button by their layout ids; the
 * constructor must run before the fragment's text watchers and click listener touch those fields.
 * unbind clears the three fields and drops the fragment reference, and calling it again throws
 * IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class ForgetPasswordSubmitFragment_ViewBinding implements Unbinder {
  public ForgetPasswordSubmitFragment target;

  @UiThread
  public ForgetPasswordSubmitFragment_ViewBinding(ForgetPasswordSubmitFragment target,
      View source) {
    this.target = target;

    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'editNewPassword'", EditText.class);
    target.editAgainPassword = Utils.findRequiredViewAsType(source, R.id.etAgainPassword, "field 'editAgainPassword'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets the check above catch a second call.
    this.target = null;

    target.editNewPassword = null;
    target.editAgainPassword = null;
    target.tvSubmit = null;
  }
}
