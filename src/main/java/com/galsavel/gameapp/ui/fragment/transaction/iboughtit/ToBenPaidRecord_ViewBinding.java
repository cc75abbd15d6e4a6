/*
 * Points ToBenPaidRecord's view fields at views in its inflated layout and clears them again on
 * unbind.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iboughtit;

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

public class ToBenPaidRecord_ViewBinding implements Unbinder {
  public ToBenPaidRecord target;

  @UiThread
  public ToBenPaidRecord_ViewBinding(ToBenPaidRecord target, View source) {
    this.target = target;

    target.smartAll = Utils.castView(Utils.findRequiredView(source, R.id.smart_all, "field 'smartAll'"), R.id.smart_all, "field 'smartAll'", RefreshViewLayout.class);
    target.recAll = Utils.castView(Utils.findRequiredView(source, R.id.rec_all, "field 'recAll'"), R.id.rec_all, "field 'recAll'", RecyclerView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ToBenPaidRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartAll = null;
    target.recAll = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
