/*
 * Connects RankingNewGameFragment's three annotated view fields to views in the inflated layout,
 * and later clears them. The constructor looks up each id in source and casts the view to the
 * field's type. unbind nulls those fields and works only once per binding.
 */
package com.galsavel.gameapp.ui.fragment.findgame.ranking;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class RankingNewGameFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it becomes null on unbind, which marks the binding as
   * used.
   */
  public RankingNewGameFragment target;

  @UiThread
  public RankingNewGameFragment_ViewBinding(RankingNewGameFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, so removing one of these views from the
    // layout fails at bind time.
    target.rankingNewRec = Utils.castView(Utils.findRequiredView(source, R.id.ranking_new_rec, "field 'rankingNewRec'"), R.id.ranking_new_rec, "field 'rankingNewRec'", RecyclerView.class);
    target.rankingNewSmart = Utils.castView(Utils.findRequiredView(source, R.id.ranking_new_smart, "field 'rankingNewSmart'"), R.id.ranking_new_smart, "field 'rankingNewSmart'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    RankingNewGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the exception above.
    this.target = null;

    target.rankingNewRec = null;
    target.rankingNewSmart = null;
    target.layoutError = null;
  }
}
