/*
 * Binds the edit-profile screen's views into EditUserInfoActivity's fields and later clears them
 * again. The constructor looks up each view in the given root by its layout id, casts it to the
 * field's declared type and stores it on the activity. unbind reverses this and may run only once
 * per binding. Any field added to the constructor has to be nulled in unbind as well, or the
 * activity keeps holding that view.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.CustomCircleImageView;

import butterknife.internal.Utils;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public EditUserInfoActivity target;

  /**
   * Must run after the activity's layout is inflated. ButterKnife's findRequiredView throws
   * IllegalStateException naming the field if an id is absent from source, and castView throws if
   * the view is not of the requested class, so a layout change surfaces here on bind.
   */
  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // The field tvUserName is filled from the view with id tvNickname, while tvNickName below
    // comes from tv_nick_name, so renaming either layout id changes a different field than its
    // name suggests.
    target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tvNickname, "field 'tvUserName'"), R.id.tvNickname, "field 'tvUserName'", TextView.class);
    target.layoutUserName = Utils.castView(Utils.findRequiredView(source, R.id.layout_user_name, "field 'layoutUserName'"), R.id.layout_user_name, "field 'layoutUserName'", LinearLayout.class);
    target.tvNickName = Utils.castView(Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvNiceNameHint = Utils.castView(Utils.findRequiredView(source, R.id.tv_nice_name_hint, "field 'tvNiceNameHint'"), R.id.tv_nice_name_hint, "field 'tvNiceNameHint'", TextView.class);
    target.layoutNickName = Utils.castView(Utils.findRequiredView(source, R.id.layout_nick_name, "field 'layoutNickName'"), R.id.layout_nick_name, "field 'layoutNickName'", LinearLayout.class);
    target.tvPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvPhoneNumHint = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_num_hint, "field 'tvPhoneNumHint'"), R.id.tv_phone_num_hint, "field 'tvPhoneNumHint'", TextView.class);
    target.layoutPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.layout_phone_num, "field 'layoutPhoneNum'"), R.id.layout_phone_num, "field 'layoutPhoneNum'", LinearLayout.class);
    target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvEmailHint = Utils.castView(Utils.findRequiredView(source, R.id.tv_email_hint, "field 'tvEmailHint'"), R.id.tv_email_hint, "field 'tvEmailHint'", TextView.class);
    target.layoutEmail = Utils.castView(Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail'"), R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    target.tvRealName = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealNameHint = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_name_hint, "field 'tvRealNameHint'"), R.id.tv_real_name_hint, "field 'tvRealNameHint'", TextView.class);
    target.layoutRealName = Utils.castView(Utils.findRequiredView(source, R.id.layout_real_name, "field 'layoutRealName'"), R.id.layout_real_name, "field 'layoutRealName'", LinearLayout.class);
    target.layoutChangePassword = Utils.castView(Utils.findRequiredView(source, R.id.layout_change_password, "field 'layoutChangePassword'"), R.id.layout_change_password, "field 'layoutChangePassword'", LinearLayout.class);
    target.tvToLoginOut = Utils.castView(Utils.findRequiredView(source, R.id.tv_to_login_out, "field 'tvToLoginOut'"), R.id.tv_to_login_out, "field 'tvToLoginOut'", TextView.class);
    target.layout_user_icon = Utils.castView(Utils.findRequiredView(source, R.id.layout_user_icon, "field 'layout_user_icon'"), R.id.layout_user_icon, "field 'layout_user_icon'", LinearLayout.class);
    // The view under R.id.icon has to be a CustomCircleImageView or a subclass of it, or the cast
    // fails.
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", CustomCircleImageView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Takes the target into a local, clears this.target and only then nulls the views, so a repeated
   * or nested unbind hits the null check and throws instead of working on a half-cleared activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity no longer holds the
    // views once it is unbound.
    target.tvUserName = null;
    target.layoutUserName = null;
    target.tvNickName = null;
    target.tvNiceNameHint = null;
    target.layoutNickName = null;
    target.tvPhoneNum = null;
    target.tvPhoneNumHint = null;
    target.layoutPhoneNum = null;
    target.tvEmail = null;
    target.tvEmailHint = null;
    target.layoutEmail = null;
    target.tvRealName = null;
    target.tvRealNameHint = null;
    target.layoutRealName = null;
    target.layoutChangePassword = null;
    target.tvToLoginOut = null;
    target.layout_user_icon = null;
    target.icon = null;
    target.mToolbar = null;
  }
}
