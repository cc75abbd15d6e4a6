/*
 * ButterKnife binding for SpecialInfoActivity: the constructor finds four required views in the
 * source view and stores them in the activity's fields, and unbind sets them back to null. The
 * binding must exist before the activity touches those fields, and unbind may run only once.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class SpecialInfoActivity_ViewBinding implements Unbinder {
  public SpecialInfoActivity target;

  @UiThread
  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not of the given class; both messages name the field.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SpecialInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.smartRefreshLayout = null;
  }
}
