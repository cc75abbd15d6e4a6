/*
 * Binds the five view fields of H5Fragment by id from the inflated root, and sets them back to
 * null on unbind. The constructor fails when a listed id is absent from the layout or has the
 * wrong view type. unbind may run only once.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

public class H5Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public H5Fragment target;

  @UiThread
  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing, and castView checks the type. The quoted field
    // name is used in the error message.
    target.smartH5 = Utils.castView(Utils.findRequiredView(source, R.id.smart_h5, "field 'smartH5'"), R.id.smart_h5, "field 'smartH5'", RefreshViewLayout.class);
    target.recH5 = Utils.castView(Utils.findRequiredView(source, R.id.rec_h5, "field 'recH5'"), R.id.rec_h5, "field 'recH5'", RecyclerView.class);
    target.rec_open_table = Utils.castView(Utils.findRequiredView(source, R.id.rec_open_table, "field 'rec_open_table'"), R.id.rec_open_table, "field 'rec_open_table'", RecyclerView.class);
    target.tv_open_table_more = Utils.castView(Utils.findRequiredView(source, R.id.tv_open_table_more, "field 'tv_open_table_more'"), R.id.tv_open_table_more, "field 'tv_open_table_more'", TextView.class);
    target.ll_open_table = Utils.castView(Utils.findRequiredView(source, R.id.ll_open_table, "field 'll_open_table'"), R.id.ll_open_table, "field 'll_open_table'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartH5 = null;
    target.recH5 = null;
    target.rec_open_table = null;
    target.tv_open_table_more = null;
    target.ll_open_table = null;
  }
}
