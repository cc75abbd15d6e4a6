/*
 * Fills and clears the view fields of TobeauditedOutRecord for ButterKnife. The constructor looks
 * up each required view by id in the inflated source and casts it to the field's type, and unbind
 * reverses this by nulling the same fields.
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

public class TobeauditedOutRecord_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether unbind has already run.
   */
  public TobeauditedOutRecord target;

  @UiThread
  public TobeauditedOutRecord_ViewBinding(TobeauditedOutRecord target, View source) {
    this.target = target;
    
    // findRequiredView throws if the id is missing from the layout and castView throws if the view
    // has another type, and both name the field in the message.
    target.recAllout = Utils.castView(Utils.findRequiredView(source, R.id.rec_allout, "field 'recAllout'"), R.id.rec_allout, "field 'recAllout'", RecyclerView.class);
    target.smartAllout = Utils.castView(Utils.findRequiredView(source, R.id.smart_allout, "field 'smartAllout'"), R.id.smart_allout, "field 'smartAllout'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TobeauditedOutRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target before the fields makes any second unbind call fail the check above.
    this.target = null;
    
    target.recAllout = null;
    target.smartAllout = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
