/*
 * Connects a ShippedRecord fragment to its inflated layout. The constructor finds each of the five
 * views by id in the source view and assigns it to the matching public field, and unbind sets them
 * back to null. ButterKnife.bind in the fragment creates this object, which the fragment holds as
 * its Unbinder until onDestroyView.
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

public class ShippedRecord_ViewBinding implements Unbinder {
  public ShippedRecord target;

  @UiThread
  public ShippedRecord_ViewBinding(ShippedRecord target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field, so
    // layout changes surface at bind time.
    target.smartAll = Utils.castView(Utils.findRequiredView(source, R.id.smart_all, "field 'smartAll'"), R.id.smart_all, "field 'smartAll'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.recAll = Utils.castView(Utils.findRequiredView(source, R.id.rec_all, "field 'recAll'"), R.id.rec_all, "field 'recAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ShippedRecord target = this.target;
    // Unbinding twice throws, so each bind allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartAll = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
    target.recAll = null;
  }
}
