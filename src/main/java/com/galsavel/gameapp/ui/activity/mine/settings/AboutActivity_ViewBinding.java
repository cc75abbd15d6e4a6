/*
 * Binds AboutActivity's view fields to views looked up by id in the source view, and clears them
 * again on unbind. Utils.findRequiredView fails with the quoted field description when an id is
 * not in the layout, and castView checks that the found view has the expected class.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // statusBar is declared as a plain View, so it is assigned without a cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.aboutRecycle = Utils.castView(Utils.findRequiredView(source, R.id.about_recycle, "field 'aboutRecycle'"), R.id.about_recycle, "field 'aboutRecycle'", RecyclerView.class);
    target.tv_web = Utils.castView(Utils.findRequiredView(source, R.id.tv_web, "field 'tv_web'"), R.id.tv_web, "field 'tv_web'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AboutActivity target = this.target;
    // unbind can run only once: target is nulled before the fields are cleared, so a second call
    // throws instead of working on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.aboutRecycle = null;
    target.tv_web = null;
  }
}
