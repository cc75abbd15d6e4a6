/*
 * Connects GiftDetailActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor is marked for the UI thread. It looks each id up in source with
 * findRequiredView, which throws when the id is absent, and narrows the result with castView,
 * which throws when the view has another class. So the layout must contain every id listed here
 * with a matching type. unbind clears the same eighteen fields, and the activity must not use them
 * after that call.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FilletImageView;

import butterknife.internal.Utils;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it to tell a first call from a
   * repeated one.
   */
  public GiftDetailActivity target;

  /**
   * Assigns target before any lookup so that unbind can find it later. Each lookup passes a field
   * description that goes into the error when that view is missing or has the wrong type. A new
   * bound field needs a line here and a matching null assignment in unbind.
   */
  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target, View source) {
    this.target = target;

    // The view with id iv_game_icon must be a FilletImageView in the layout, or castView throws.
    target.ivGameIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'"), R.id.iv_game_icon, "field 'ivGameIcon'", FilletImageView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
    target.tv_gift_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_name, "field 'tv_gift_name'"), R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    target.tvActivationCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_activation_code, "field 'tvActivationCode'"), R.id.tv_activation_code, "field 'tvActivationCode'", TextView.class);
    target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvGiftContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_content, "field 'tvGiftContent'"), R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvGiftTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_time, "field 'tvGiftTime'"), R.id.tv_gift_time, "field 'tvGiftTime'", TextView.class);
    target.tvGiftUse = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_use, "field 'tvGiftUse'"), R.id.tv_gift_use, "field 'tvGiftUse'", TextView.class);
    target.tvOpenGame = Utils.castView(Utils.findRequiredView(source, R.id.tv_open_game, "field 'tvOpenGame'"), R.id.tv_open_game, "field 'tvOpenGame'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMyGift = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_gift, "field 'tvMyGift'"), R.id.tv_my_gift, "field 'tvMyGift'", TextView.class);
    target.proGamedetailsPresenter = Utils.castView(Utils.findRequiredView(source, R.id.pro_gamedetails_presenter, "field 'proGamedetailsPresenter'"), R.id.pro_gamedetails_presenter, "field 'proGamedetailsPresenter'", ProgressBar.class);
    target.tvGamedetailsPresenterSpeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_gamedetails_presenter_speed, "field 'tvGamedetailsPresenterSpeed'"), R.id.tv_gamedetails_presenter_speed, "field 'tvGamedetailsPresenterSpeed'", TextView.class);
    target.tv_relevant = Utils.castView(Utils.findRequiredView(source, R.id.tv_relevant, "field 'tv_relevant'"), R.id.tv_relevant, "field 'tv_relevant'", TextView.class);
    target.receivingConditions = Utils.castView(Utils.findRequiredView(source, R.id.receivingConditions, "field 'receivingConditions'"), R.id.receivingConditions, "field 'receivingConditions'", TextView.class);
    target.getCondition = Utils.castView(Utils.findRequiredView(source, R.id.getCondition, "field 'getCondition'"), R.id.getCondition, "field 'getCondition'", TextView.class);
    // The toolbar id must resolve to the androidx.appcompat Toolbar; a framework
    // android.widget.Toolbar would fail castView.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Copies target to a local, sets the field to null and then clears the activity's views through
   * the local, so a second call finds null and throws instead of repeating the work.
   */
  @Override
  @CallSuper
  public final void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tv_game_name_label = null;
    target.tv_gift_name = null;
    target.tvActivationCode = null;
    target.tvCopy = null;
    target.tvGiftContent = null;
    target.tvGiftTime = null;
    target.tvGiftUse = null;
    target.tvOpenGame = null;
    target.recyclerView = null;
    target.tvMyGift = null;
    target.proGamedetailsPresenter = null;
    target.tvGamedetailsPresenterSpeed = null;
    target.tv_relevant = null;
    target.receivingConditions = null;
    target.getCondition = null;
    target.mToolbar = null;
  }
}
