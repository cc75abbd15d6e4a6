/*
 * Connects a TobeauditedRecord to its inflated layout. The constructor looks up six views by
 * resource id under the source view, casts each to its expected class and stores it in the
 * target's public fields. unbind later clears those fields. Each binding supports exactly one
 * unbind call, because a second call throws.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iboughtit;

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

public class TobeauditedRecord_ViewBinding implements Unbinder {
  public TobeauditedRecord target;

  @UiThread
  public TobeauditedRecord_ViewBinding(TobeauditedRecord target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the given class, so the layout must contain all six ids.
    target.recAll = Utils.castView(Utils.findRequiredView(source, R.id.rec_all, "field 'recAll'"), R.id.rec_all, "field 'recAll'", RecyclerView.class);
    target.smartAll = Utils.castView(Utils.findRequiredView(source, R.id.smart_all, "field 'smartAll'"), R.id.smart_all, "field 'smartAll'", RefreshViewLayout.class);
    target.llNotfiy = Utils.castView(Utils.findRequiredView(source, R.id.ll_notfiy, "field 'llNotfiy'"), R.id.ll_notfiy, "field 'llNotfiy'", LinearLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TobeauditedRecord target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes this binding single-use before the target's fields are
    // nulled.
    this.target = null;

    target.recAll = null;
    target.smartAll = null;
    target.llNotfiy = null;
    target.layoutError = null;
    target.ivNoImage = null;
    target.tvError = null;
  }
}
