/*
 * ButterKnife binding for SpecialInfooDetailsActivity: the constructor finds eleven required views
 * in the source view and assigns them to the activity's public fields, and unbind sets all of them
 * back to null. ButterKnife.bind in the activity's onCreate must run before any of those fields
 * are used.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class SpecialInfooDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  public SpecialInfooDetailsActivity target;

  @UiThread
  public SpecialInfooDetailsActivity_ViewBinding(SpecialInfooDetailsActivity target,
      View source) {
    this.target = target;

    // statusBar is declared as a plain View, so no cast is needed; findRequiredView still throws
    // if the id is missing.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // castView throws with the quoted field name when the found view is not of the given class, so
    // a layout change to any of these ids fails at bind time rather than later.
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tv_title'"), R.id.tvTitle, "field 'tv_title'", TextView.class);
    target.tv_two_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_two_title, "field 'tv_two_title'"), R.id.tv_two_title, "field 'tv_two_title'", TextView.class);
    target.web = Utils.castView(Utils.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'", WebView.class);
    target.iv_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_game_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tv_game_name'"), R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_starttime = Utils.castView(Utils.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'"), R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_down = Utils.castView(Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down'"), R.id.tv_down, "field 'tv_down'", TextView.class);
    target.rl_game_lable = Utils.castView(Utils.findRequiredView(source, R.id.rl_game_lable, "field 'rl_game_lable'"), R.id.rl_game_lable, "field 'rl_game_lable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SpecialInfooDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.tv_title = null;
    target.tv_two_title = null;
    target.web = null;
    target.iv_icon = null;
    target.tv_game_name = null;
    target.tv_starttime = null;
    target.tv_down = null;
    target.rl_game_lable = null;
  }
}
