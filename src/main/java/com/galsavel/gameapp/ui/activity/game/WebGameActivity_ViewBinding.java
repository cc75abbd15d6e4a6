/*
 * Binds five views from the WebGameActivity layout into that activity's @BindView fields, and
 * clears them again. The constructor uses findRequiredView, so every id must exist under the
 * source view, and casts each view to its field type. tvFloating and iv_floating are both
 * ImageViews under different ids. unbind nulls the stored target before the fields, so it may
 * succeed only once.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WebGameActivity_ViewBinding implements Unbinder {
  public WebGameActivity target;

  @UiThread
  public WebGameActivity_ViewBinding(WebGameActivity target, View source) {
    this.target = target;

    target.webGame = Utils.castView(Utils.findRequiredView(source, R.id.web_game, "field 'webGame'"), R.id.web_game, "field 'webGame'", WebView.class);
    target.mine = Utils.castView(Utils.findRequiredView(source, R.id.mine, "field 'mine'"), R.id.mine, "field 'mine'", RelativeLayout.class);
    target.tvFloating = Utils.castView(Utils.findRequiredView(source, R.id.tv_floating, "field 'tvFloating'"), R.id.tv_floating, "field 'tvFloating'", ImageView.class);
    target.iv_floating = Utils.castView(Utils.findRequiredView(source, R.id.iv_floating, "field 'iv_floating'"), R.id.iv_floating, "field 'iv_floating'", ImageView.class);
    target.rl_title = Utils.castView(Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    WebGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes any later unbind throw IllegalStateException instead of
    // nulling the fields a second time.
    this.target = null;

    target.webGame = null;
    target.mine = null;
    target.tvFloating = null;
    target.iv_floating = null;
    target.rl_title = null;
  }
}
