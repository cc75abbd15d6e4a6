/*
 * Finds the fragment's three @BindView views in the inflated layout and assigns them to its
 * fields. ButterKnife.bind in the fragment returns an instance of this class as its Unbinder.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class DownLoadRankingFragment_ViewBinding implements Unbinder {
  public DownLoadRankingFragment target;

  @UiThread
  public DownLoadRankingFragment_ViewBinding(DownLoadRankingFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description if the id is not in the layout, and
    // castView checks that the view has the expected class.
    target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
    target.todServiceRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'"), R.id.todServiceRecyclerView, "field 'todServiceRecyclerView'", RecyclerView.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DownLoadRankingFragment target = this.target;
    // A second unbind throws here. The fragment sets its unbinder to null after the first call, so
    // onDestroyView never reaches this a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no views after its view is destroyed.
    target.smartRefreshLayout = null;
    target.todServiceRecyclerView = null;
    target.layoutError = null;
  }
}
