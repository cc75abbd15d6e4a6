/*
 * Connects RankingBTFragment's three view fields to the views in its inflated layout, and
 * disconnects them again. The constructor finds each id in source, requires it to exist and casts
 * it to the field's declared class. unbind nulls the held fragment and the three fields; a second
 * call throws IllegalStateException because the fragment reference is already null.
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

public class RankingBTFragment_ViewBinding implements Unbinder {
  public RankingBTFragment target;

  @UiThread
  public RankingBTFragment_ViewBinding(RankingBTFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, so a layout mismatch surfaces when
    // onCreateView binds.
    target.rankingBtRec = Utils.castView(Utils.findRequiredView(source, R.id.ranking_bt_rec, "field 'rankingBtRec'"), R.id.ranking_bt_rec, "field 'rankingBtRec'", RecyclerView.class);
    target.rankingBtSmart = Utils.castView(Utils.findRequiredView(source, R.id.ranking_bt_smart, "field 'rankingBtSmart'"), R.id.ranking_bt_smart, "field 'rankingBtSmart'", RefreshViewLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingBTFragment target = this.target;
    // The fragment reference doubles as the "still bound" flag, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling rankingBtSmart is what the fragment's response handler checks to skip responses that
    // arrive after the view is destroyed.
    target.rankingBtRec = null;
    target.rankingBtSmart = null;
    target.layoutError = null;
  }
}
