/*
 * Binds AccDestorySuccessActivity's title, back icon, status bar, message and home button to views
 * found by id, and clears those references on unbind. A missing id or a view of the wrong class
 * fails at bind time and names the quoted field.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AccDestorySuccessActivity_ViewBinding implements Unbinder {
  public AccDestorySuccessActivity target;

  @UiThread
  public AccDestorySuccessActivity_ViewBinding(AccDestorySuccessActivity target, View source) {
    this.target = target;

    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The layout id success_descraption fills the descraption field.
    target.descraption = Utils.castView(Utils.findRequiredView(source, R.id.success_descraption, "field 'descraption'"), R.id.success_descraption, "field 'descraption'", TextView.class);
    target.backHome = Utils.castView(Utils.findRequiredView(source, R.id.back_to_home, "field 'backHome'"), R.id.back_to_home, "field 'backHome'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AccDestorySuccessActivity target = this.target;
    // Nulling target first makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableTitle = null;
    target.ivBack = null;
    target.statusBar = null;
    target.descraption = null;
    target.backHome = null;
  }
}
