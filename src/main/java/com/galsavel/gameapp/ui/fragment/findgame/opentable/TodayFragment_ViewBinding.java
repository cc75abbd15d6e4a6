/*
 * Fills the fragment's five bound view fields by looking up each id in the inflated view, and
 * clears them again on unbind.
 */
package com.galsavel.gameapp.ui.fragment.findgame.opentable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavel.gameapp.R;

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.todayRec = Utils.findRequiredViewAsType(source, R.id.today_rec, "field 'todayRec'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds its views, and any later use of these fields in the
    // fragment sees null.
    target.todayRec = null;
    target.smart = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
