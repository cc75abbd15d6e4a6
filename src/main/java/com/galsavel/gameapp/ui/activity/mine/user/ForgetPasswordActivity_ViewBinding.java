/*
 * Binds the title bar, back icon and title text of ForgetPasswordActivity to its fields by layout
 * id and clears them on unbind, which throws if called twice.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // the wrong class.
    target.titleBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'titleBar'"), R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.title = null;
  }
}
