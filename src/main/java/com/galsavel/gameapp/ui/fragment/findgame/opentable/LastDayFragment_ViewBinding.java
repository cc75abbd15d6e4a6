/*
 * Binds the five view fields of the previous-day server list to its layout and sets them to null
 * on unbind, which the fragment's null checks on smart account for once its view is gone.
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

public class LastDayFragment_ViewBinding implements Unbinder {
  private LastDayFragment target;

  public LastDayFragment_ViewBinding(LastDayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not of the given class, so
    // the layout must contain all five ids.
    target.lastDayRec = Utils.findRequiredViewAsType(source, R.id.lastDay_rec, "field 'lastDayRec'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    LastDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields makes a repeated unbind throw rather than clear the
    // fields twice.
    this.target = null;

    target.lastDayRec = null;
    target.smart = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
