/*
 * Binds fifteen views of a MyGiftDatailActivity: the constructor looks each one up by id in the
 * given source view, casts it and stores it in the matching activity field, and unbind later sets
 * all fifteen fields back to null. The constructor has to run before the activity reads any of
 * these fields. unbind may run only once per binding, because the stored target is cleared on the
 * first call.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FilletImageView;

import butterknife.internal.Utils;

public class MyGiftDatailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get the views; it stays set from construction until unbind, and null
   * afterwards marks the binding as already released.
   */
  public MyGiftDatailActivity target;

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails while the
   * activity is being bound, not later when the field is read; the quoted "field '...'" text names
   * the field in that error.
   */
  @UiThread
  public MyGiftDatailActivity_ViewBinding(MyGiftDatailActivity target, View source) {
    this.target = target;

    // The icon must be declared as the custom FilletImageView in the layout, since castView checks
    // the type and fails on any other view class.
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
    // This id has no snake_case form, unlike most of the others, so renaming it in the layout
    // means changing both id arguments here.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMyGift = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_gift, "field 'tvMyGift'"), R.id.tv_my_gift, "field 'tvMyGift'", TextView.class);
    // The field is mToolbar but the layout id is toolbar, and the view must be the androidx
    // Toolbar, not the framework one.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.getCondition = Utils.castView(Utils.findRequiredView(source, R.id.getCondition, "field 'getCondition'"), R.id.getCondition, "field 'getCondition'", TextView.class);
    target.receivingConditions = Utils.castView(Utils.findRequiredView(source, R.id.receivingConditions, "field 'receivingConditions'"), R.id.receivingConditions, "field 'receivingConditions'", TextView.class);
  }

  /**
   * A second call finds target already null and throws, so the owner has to call unbind exactly
   * once.
   */
  @Override
  @CallSuper
  public final void unbind() {
    MyGiftDatailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even if a later step threw, a
    // repeated call would still hit the check above.
    this.target = null;

    // Setting the fields to null drops the activity's references to views from the old layout. Any
    // code that runs after unbind and reads them gets null.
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
    target.mToolbar = null;
    target.getCondition = null;
    target.receivingConditions = null;
  }
}
