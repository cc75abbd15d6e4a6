/*
 * Binds the five views that RoutineFragment uses from its inflated layout by resource id, and
 * nulls them again on unbind.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class RoutineFragment_ViewBinding implements Unbinder {
  public RoutineFragment target;

  @UiThread
  public RoutineFragment_ViewBinding(RoutineFragment target, View source) {
    this.target = target;

    target.smartRoutine = Utils.castView(Utils.findRequiredView(source, R.id.smart_routine, "field 'smartRoutine'"), R.id.smart_routine, "field 'smartRoutine'", RefreshViewLayout.class);
    target.tv_open_table_more = Utils.castView(Utils.findRequiredView(source, R.id.tv_open_table_more, "field 'tv_open_table_more'"), R.id.tv_open_table_more, "field 'tv_open_table_more'", TextView.class);
    target.rec_open_table = Utils.castView(Utils.findRequiredView(source, R.id.rec_open_table, "field 'rec_open_table'"), R.id.rec_open_table, "field 'rec_open_table'", RecyclerView.class);
    target.recRoutine = Utils.castView(Utils.findRequiredView(source, R.id.rec_routine, "field 'recRoutine'"), R.id.rec_routine, "field 'recRoutine'", RecyclerView.class);
    target.ll_today_open = Utils.castView(Utils.findRequiredView(source, R.id.ll_today_open, "field 'll_today_open'"), R.id.ll_today_open, "field 'll_today_open'", LinearLayout.class);
  }

  /**
   * Can run only once per binding: target is cleared first, so a second call throws instead of
   * clearing the fields again.
   */
  @Override
  @CallSuper
  public final void unbind() {
    RoutineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets RoutineFragment's callbacks detect a destroyed view through their
    // null checks.
    target.smartRoutine = null;
    target.tv_open_table_more = null;
    target.rec_open_table = null;
    target.recRoutine = null;
    target.ll_today_open = null;
  }
}
