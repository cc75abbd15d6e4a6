/*
 * Connects AlreadysoldOutRecord's five view fields to the views with matching ids in its layout,
 * and clears them on unbind.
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

public class AlreadysoldOutRecord_ViewBinding implements Unbinder {
  public AlreadysoldOutRecord target;

  /**
   * Each id must exist in source with a matching view type, otherwise ButterKnife's Utils throws
   * while the fragment's view is being created.
   */
  @UiThread
  public AlreadysoldOutRecord_ViewBinding(AlreadysoldOutRecord target, View source) {
    this.target = target;

    target.recAllout = Utils.castView(Utils.findRequiredView(source, R.id.rec_allout, "field 'recAllout'"), R.id.rec_allout, "field 'recAllout'", RecyclerView.class);
    target.smartAllout = Utils.castView(Utils.findRequiredView(source, R.id.smart_allout, "field 'smartAllout'"), R.id.smart_allout, "field 'smartAllout'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw "Bindings already cleared."; afterwards the
   * fragment's views are null, which its onSuccess2 detects through smartAllout.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlreadysoldOutRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recAllout = null;
    target.smartAllout = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
