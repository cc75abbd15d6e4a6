/*
 * Looks up the toolbar, the three total TextViews and the list of MyPlatformDetailActivity by id
 * in the inflated root and stores them in its fields. unbind sets them to null and may be called
 * only once; a second call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class MyPlatformDetailActivity_ViewBinding implements Unbinder {
  public MyPlatformDetailActivity target;

  @UiThread
  public MyPlatformDetailActivity_ViewBinding(MyPlatformDetailActivity target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent, and castView fails if the view has another
    // class; the message quotes the field name.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_surplus = Utils.castView(Utils.findRequiredView(source, R.id.tv_surplus, "field 'tv_surplus'"), R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
    target.tv_give = Utils.castView(Utils.findRequiredView(source, R.id.tv_give, "field 'tv_give'"), R.id.tv_give, "field 'tv_give'", TextView.class);
    target.tv_game = Utils.castView(Utils.findRequiredView(source, R.id.tv_game, "field 'tv_game'"), R.id.tv_game, "field 'tv_game'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlatformDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.mToolbar = null;
    target.tv_surplus = null;
    target.tv_give = null;
    target.tv_game = null;
    target.recyclerView = null;
  }
}
