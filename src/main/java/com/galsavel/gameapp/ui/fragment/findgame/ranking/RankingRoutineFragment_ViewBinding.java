/*
 * Connects RankingRoutineFragment's three annotated view fields to views in the inflated layout
 * and clears them again on unbind. The constructor looks up each id in source and casts the view
 * to the field's type. unbind nulls the fields and may run only once per binding instance.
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

public class RankingRoutineFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it becomes null after unbind, which marks the binding
   * as used.
   */
  public RankingRoutineFragment target;

  @UiThread
  public RankingRoutineFragment_ViewBinding(RankingRoutineFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, so removing one of these views fails
    // when the fragment binds.
    target.rankingRoutineRec = Utils.castView(Utils.findRequiredView(source, R.id.ranking_routine_rec, "field 'rankingRoutineRec'"), R.id.ranking_routine_rec, "field 'rankingRoutineRec'", RecyclerView.class);
    target.rankingRoutineSmart = Utils.castView(Utils.findRequiredView(source, R.id.ranking_routine_smart, "field 'rankingRoutineSmart'"), R.id.ranking_routine_smart, "field 'rankingRoutineSmart'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    RankingRoutineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the exception above.
    this.target = null;

    target.rankingRoutineRec = null;
    target.rankingRoutineSmart = null;
    target.layoutError = null;
  }
}
