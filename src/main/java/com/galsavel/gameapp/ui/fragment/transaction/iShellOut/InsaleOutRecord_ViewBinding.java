/*
 * Connects InsaleOutRecord's view fields to the inflated layout and clears them again. The
 * constructor looks up each of the five ids and casts the view to the field's type. unbind sets
 * all five fields and its own target to null, and a second call throws.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iShellOut;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class InsaleOutRecord_ViewBinding implements Unbinder {
  public InsaleOutRecord target;

  @UiThread
  public InsaleOutRecord_ViewBinding(InsaleOutRecord target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the source view, and castView throws
    // when the view has another type. The quoted field name appears in either message.
    target.recAllout = Utils.castView(Utils.findRequiredView(source, R.id.rec_allout, "field 'recAllout'"), R.id.rec_allout, "field 'recAllout'", RecyclerView.class);
    target.smartAllout = Utils.castView(Utils.findRequiredView(source, R.id.smart_allout, "field 'smartAllout'"), R.id.smart_allout, "field 'smartAllout'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    InsaleOutRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind fails the null check
    // above.
    this.target = null;

    // After this, the fragment's view fields are null. The fragment's callback checks layoutError
    // before it updates any view.
    target.recAllout = null;
    target.smartAllout = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
