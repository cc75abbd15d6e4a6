/*
 * Fills the nine view fields of OfficalNoficeActivity from a view tree and clears them again. The
 * constructor looks up each id under the given root with findRequiredView and casts it with
 * castView to the field's type. unbind nulls every field and the stored target, so the instance is
 * unbound once. This file plays the role of the ButterKnife binding for that activity, whose
 * onCreate calls ButterKnife.bind.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Gerenated Annotation Bindings.
 */
public class OfficalNoficeActivity_ViewBinding implements Unbinder
{
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  public OfficalNoficeActivity target;

  @UiThread
  public OfficalNoficeActivity_ViewBinding(OfficalNoficeActivity target, View view) {
    this.target = target;

    // statusBar is typed as a plain View, so the found view is assigned without castView.
    target.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
    // Each lookup passes a description such as "field 'ivBack'", which ButterKnife uses in its
    // error message when the id is missing or has a different type.
    target.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(view, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.recyclerOffical = Utils.castView(Utils.findRequiredView(view, R.id.recycler_offical, "field 'recyclerOffical'"), R.id.recycler_offical, "field 'recyclerOffical'", RecyclerView.class);
    target.smartOffical = Utils.castView(Utils.findRequiredView(view, R.id.smart_offical, "field 'smartOffical'"), R.id.smart_offical, "field 'smartOffical'", RefreshViewLayout.class);
    target.tvError = Utils.castView(Utils.findRequiredView(view, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.llNotfiy = Utils.castView(Utils.findRequiredView(view, R.id.ll_notfiy, "field 'llNotfiy'"), R.id.ll_notfiy, "field 'llNotfiy'", LinearLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(view, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    OfficalNoficeActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind call sees null and throws.
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.recyclerOffical = null;
    target.smartOffical = null;
    target.tvError = null;
    target.llNotfiy = null;
    target.layoutError = null;
  }
}
