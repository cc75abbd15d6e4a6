/*
 * Binds BuyerGameFragment's five view fields from the inflated layout and clears them again.
 * ButterKnife.bind in the fragment's onCreateView creates this object. The constructor finds each
 * view by id and casts it, and unbind, called from onDestroyView, nulls the same fields.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

public class BuyerGameFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings that are already cleared.
   */
  public BuyerGameFragment target;

  @UiThread
  public BuyerGameFragment_ViewBinding(BuyerGameFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view has another type.
    target.recBuyer = Utils.castView(Utils.findRequiredView(source, R.id.rec_buyer, "field 'recBuyer'"), R.id.rec_buyer, "field 'recBuyer'", RecyclerView.class);
    target.smartBuyer = Utils.castView(Utils.findRequiredView(source, R.id.smart_buyer, "field 'smartBuyer'"), R.id.smart_buyer, "field 'smartBuyer'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerGameFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recBuyer = null;
    // Nulling smartBuyer is what lets the fragment's callback detect a destroyed view and return
    // early.
    target.smartBuyer = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
