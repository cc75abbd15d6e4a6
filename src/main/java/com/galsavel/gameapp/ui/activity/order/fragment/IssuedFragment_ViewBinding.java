/*
 * Serves as the Unbinder that ButterKnife.bind returns for IssuedFragment: the constructor looks
 * up three views by id in the inflated layout and stores them in the fragment's public fields, and
 * unbind sets them back to null. unbind clears target before the fields, so a second call finds
 * null and throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class IssuedFragment_ViewBinding implements Unbinder {
  public IssuedFragment target;

  @UiThread
  public IssuedFragment_ViewBinding(IssuedFragment target, View source) {
    this.target = target;

        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the given class; the quoted field name appears in those messages.
        target.allstatsRec = Utils.castView(Utils.findRequiredView(source, R.id.allstats_rec, "field 'allstatsRec'"), R.id.allstats_rec, "field 'allstatsRec'", RecyclerView.class);
        target.allstatsSmart = Utils.castView(Utils.findRequiredView(source, R.id.allstats_smart, "field 'allstatsSmart'"), R.id.allstats_smart, "field 'allstatsSmart'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.allstatsRec = null;
        target.allstatsSmart = null;
        target.layoutError = null;
  }
}
