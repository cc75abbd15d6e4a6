/*
 * Fills the nine view fields of OfficalNoficeDetailsActivity from a view tree and clears them
 * again. The constructor looks up each id under the given root with findRequiredView and casts it
 * to the field's type with castView. unbind nulls every field and the stored target, and a second
 * unbind throws an IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Gerenated Annotation Bindings.
 */
public class OfficalNoficeDetailsActivity_ViewBinding implements Unbinder
{
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public OfficalNoficeDetailsActivity target;

  @UiThread
  public OfficalNoficeDetailsActivity_ViewBinding(OfficalNoficeDetailsActivity target,
      View view) {
    this.target = target;

    // The ids here must match the declared types. castView fails with the "field 'web'"
    // description if R.id.web is not a WebView.
    target.web = Utils.castView(Utils.findRequiredView(view, R.id.web, "field 'web'"), R.id.web, "field 'web'", WebView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.castView(Utils.findRequiredView(view, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'", ImageView.class);
    // statusBar is declared as a plain View, so no cast is needed.
    target.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(view, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    OfficalNoficeDetailsActivity target = this.target;
    // Throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    // Every field set in the constructor is nulled here, including tvContent and ivImage.
    target.web = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivImage = null;
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
  }
}
