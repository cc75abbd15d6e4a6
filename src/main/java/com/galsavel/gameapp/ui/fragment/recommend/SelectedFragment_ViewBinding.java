/*
 * Connects SelectedFragment to its layout: the constructor looks up each view by resource id,
 * casts it to the type of its field and stores it on the fragment, and unbind puts every one of
 * those fields back to null. The binding keeps the fragment as target until unbind, and a second
 * unbind throws, so unbinding has to happen exactly once for each bind.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.ScrollRecyclerView;

import butterknife.internal.Utils;

/**
 * Holds the fragment whose fields it fills; null after unbind.
 */
public class SelectedFragment_ViewBinding implements Unbinder {
  public SelectedFragment target;

  /**
   * Must run on the UI thread. Every id is looked up with findRequiredView, so a layout without
   * one of these ids fails at once, with the field name in the message, instead of leaving the
   * field null.
   */
  @UiThread
  public SelectedFragment_ViewBinding(SelectedFragment target, View source) {
    this.target = target;

    // Each castView call also checks the view's type, so changing a view's class in the layout
    // without changing the field's type fails here.
    target.frameSelect = Utils.castView(Utils.findRequiredView(source, R.id.frame_select, "field 'frameSelect'"), R.id.frame_select, "field 'frameSelect'", FrameLayout.class);
    target.home_frg_smart = Utils.castView(Utils.findRequiredView(source, R.id.home_frg_smart, "field 'home_frg_smart'"), R.id.home_frg_smart, "field 'home_frg_smart'", RefreshViewLayout.class);
    target.home_select_scrollerView = Utils.castView(Utils.findRequiredView(source, R.id.home_select_scrollerView, "field 'home_select_scrollerView'"), R.id.home_select_scrollerView, "field 'home_select_scrollerView'", NestedScrollView.class);
    target.ll_top_layout = Utils.castView(Utils.findRequiredView(source, R.id.ll_top_layout, "field 'll_top_layout'"), R.id.ll_top_layout, "field 'll_top_layout'", LinearLayout.class);
    // The card banner is cast to XBanner, the banner widget library's class.
    target.homeFrgCardbanner = Utils.castView(Utils.findRequiredView(source, R.id.home_frg_cardbanner, "field 'homeFrgCardbanner'"), R.id.home_frg_cardbanner, "field 'homeFrgCardbanner'", XBanner.class);
    target.recyclerViewR = Utils.castView(Utils.findRequiredView(source, R.id.main_recommend_recyclerViewR, "field 'recyclerViewR'"), R.id.main_recommend_recyclerViewR, "field 'recyclerViewR'", RecyclerView.class);
    target.tv_allplay_more = Utils.castView(Utils.findRequiredView(source, R.id.tv_allplay_more, "field 'tv_allplay_more'"), R.id.tv_allplay_more, "field 'tv_allplay_more'", TextView.class);
    target.rec_themesAndCustomization = Utils.castView(Utils.findRequiredView(source, R.id.rec_themesAndCustomization, "field 'rec_themesAndCustomization'"), R.id.rec_themesAndCustomization, "field 'rec_themesAndCustomization'", RecyclerView.class);
    // The new-game list is cast to the app's ScrollRecyclerView, not a plain RecyclerView like the
    // other two lists.
    target.rec_newGame = Utils.castView(Utils.findRequiredView(source, R.id.rec_newGame, "field 'rec_newGame'"), R.id.rec_newGame, "field 'rec_newGame'", ScrollRecyclerView.class);
    target.tv_newgame_more = Utils.castView(Utils.findRequiredView(source, R.id.tv_newgame_more, "field 'tv_newgame_more'"), R.id.tv_newgame_more, "field 'tv_newgame_more'", TextView.class);
    // The fields from here to iv_bg_day_recommend are the views of the daily recommended game
    // card: icon, name, time, labels, containers, discount and background image.
    target.iv_day_recommend_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_day_recommend_icon, "field 'iv_day_recommend_icon'"), R.id.iv_day_recommend_icon, "field 'iv_day_recommend_icon'", ImageView.class);
    target.tv_day_recommend_game_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_recommend_game_name, "field 'tv_day_recommend_game_name'"), R.id.tv_day_recommend_game_name, "field 'tv_day_recommend_game_name'", TextView.class);
    target.tv_day_recommend_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_recommend_time, "field 'tv_day_recommend_time'"), R.id.tv_day_recommend_time, "field 'tv_day_recommend_time'", TextView.class);
    target.tv_day_recommend_special_lable = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_recommend_special_lable, "field 'tv_day_recommend_special_lable'"), R.id.tv_day_recommend_special_lable, "field 'tv_day_recommend_special_lable'", TextView.class);
    target.tv_day_recommend_game_lable = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_recommend_game_lable, "field 'tv_day_recommend_game_lable'"), R.id.tv_day_recommend_game_lable, "field 'tv_day_recommend_game_lable'", TextView.class);
    // rl_game_lable is looked up and cast as a LinearLayout.
    target.rl_game_lable = Utils.castView(Utils.findRequiredView(source, R.id.rl_game_lable, "field 'rl_game_lable'"), R.id.rl_game_lable, "field 'rl_game_lable'", LinearLayout.class);
    target.ll_day_recommend = Utils.castView(Utils.findRequiredView(source, R.id.ll_day_recommend, "field 'll_day_recommend'"), R.id.ll_day_recommend, "field 'll_day_recommend'", LinearLayout.class);
    target.rl_day_recommend = Utils.castView(Utils.findRequiredView(source, R.id.rl_day_recommend, "field 'rl_day_recommend'"), R.id.rl_day_recommend, "field 'rl_day_recommend'", RelativeLayout.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.iv_bg_day_recommend = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_day_recommend, "field 'iv_bg_day_recommend'"), R.id.iv_bg_day_recommend, "field 'iv_bg_day_recommend'", ImageView.class);
  }

  /**
   * Reads target into a local variable, checks it and clears it before nulling the fields, so a
   * repeated call throws IllegalStateException instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public final void unbind() {
    SelectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor filled, one for one; a field added to the constructor
    // needs a matching line here too.
    target.frameSelect = null;
    target.home_frg_smart = null;
    target.home_select_scrollerView = null;
    target.ll_top_layout = null;
    target.homeFrgCardbanner = null;
    target.recyclerViewR = null;
    target.tv_allplay_more = null;
    target.rec_themesAndCustomization = null;
    target.rec_newGame = null;
    target.tv_newgame_more = null;
    target.iv_day_recommend_icon = null;
    target.tv_day_recommend_game_name = null;
    target.tv_day_recommend_time = null;
    target.tv_day_recommend_special_lable = null;
    target.tv_day_recommend_game_lable = null;
    target.rl_game_lable = null;
    target.ll_day_recommend = null;
    target.rl_day_recommend = null;
    target.tvDiscount = null;
    target.iv_bg_day_recommend = null;
  }
}
