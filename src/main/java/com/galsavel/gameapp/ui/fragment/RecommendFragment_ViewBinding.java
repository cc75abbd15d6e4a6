/*
 * Connects RecommendFragment's five view fields to the views in an inflated layout, looking each
 * up by id and casting it to the field's type. unbind nulls those same fields and drops the
 * target, so a view that has been torn down is no longer referenced through the fragment.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the layout has no view with that id, so a renamed id fails here
    // at bind time.
    target.ivDownManage = Utils.castView(Utils.findRequiredView(source, R.id.iv_down_manage, "field 'ivDownManage'"), R.id.iv_down_manage, "field 'ivDownManage'", ImageView.class);
    target.titleBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'titleBar'"), R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
    target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.view_search, "field 'searchView'"), R.id.view_search, "field 'searchView'", RelativeLayout.class);
    target.iconNews = Utils.castView(Utils.findRequiredView(source, R.id.icon_news, "field 'iconNews'"), R.id.icon_news, "field 'iconNews'", ImageView.class);
    target.search_text = Utils.castView(Utils.findRequiredView(source, R.id.search_text, "field 'search_text'"), R.id.search_text, "field 'search_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownManage = null;
    target.titleBar = null;
    target.searchView = null;
    target.iconNews = null;
    target.search_text = null;
  }
}
