/*
 * Links a HomeNewGameHolder to the title text and nested list in its row view, and clears those
 * links on unbind. The constructor fills the holder's fields at once, so the holder can use them
 * as soon as binding returns, and unbind may run only once for each binding.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HomeNewGameAdapter$HomeNewGameHolder_ViewBinding implements Unbinder {
  public HomeNewGameAdapter.HomeNewGameHolder target;

  @UiThread
  public HomeNewGameAdapter$HomeNewGameHolder_ViewBinding(HomeNewGameAdapter.HomeNewGameHolder target,
      View source) {
    this.target = target;

    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    HomeNewGameAdapter.HomeNewGameHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler_view = null;
  }
}
