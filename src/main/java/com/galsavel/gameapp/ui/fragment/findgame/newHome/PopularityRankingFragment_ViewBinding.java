/*
 * Connects the fragment's annotated fields to views in its inflated layout and clears them again;
 * ButterKnife.bind creates it, and the fragment calls unbind from onDestroyView.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newHome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavel.gameapp.R;

public class PopularityRankingFragment_ViewBinding implements Unbinder {
  private PopularityRankingFragment target;

  public PopularityRankingFragment_ViewBinding(PopularityRankingFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the message
    // names the field.
    target.popularitySmart = Utils.findRequiredViewAsType(source, R.id.popularitySmart, "field 'popularitySmart'", SmartRefreshLayout.class);
    target.popularityRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularityRecyclerView, "field 'popularityRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PopularityRankingFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popularitySmart = null;
    target.popularityRecyclerView = null;
  }
}
