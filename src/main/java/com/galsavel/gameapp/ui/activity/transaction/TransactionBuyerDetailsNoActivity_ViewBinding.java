/*
 * Connects the nineteen widgets of a transaction detail screen to the matching fields of
 * TransactionBuyerDetailsNoActivity, and later releases them. The constructor finds each view by
 * resource id inside source, casts it to the field's widget type and stores it on target. unbind
 * nulls its own reference to target and then every one of those fields. The constructor must run
 * first, and unbind may run only once, because a second call throws.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionBuyerDetailsNoActivity_ViewBinding implements Unbinder {
  /**
   * The bound screen is kept here so unbind knows which fields to clear. It becomes null once
   * unbind has run, which is how a repeated unbind is detected.
   */
  public TransactionBuyerDetailsNoActivity target;

  /**
   * Must be called on the UI thread with the inflated root that contains every id below, usually
   * after setContentView.
   */
  @UiThread
  public TransactionBuyerDetailsNoActivity_ViewBinding(TransactionBuyerDetailsNoActivity target,
      View source) {
    this.target = target;

    // If an id is missing under source, findRequiredView throws with the quoted field description
    // in the message. If the view found is not the expected widget class, castView throws. Either
    // way, construction fails before the screen can use a half-bound set of fields.
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnPlay = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay'"), R.id.btn_play, "field 'btnPlay'", TextView.class);
    target.tvOrderaccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_Orderaccount, "field 'tvOrderaccount'"), R.id.tv_Orderaccount, "field 'tvOrderaccount'", TextView.class);
    target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
    target.tvPayPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'"), R.id.tv_payPrice, "field 'tvPayPrice'", TextView.class);
    target.tvPaddingPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_paddingPay, "field 'tvPaddingPay'"), R.id.tv_paddingPay, "field 'tvPaddingPay'", TextView.class);
    target.tvAgameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_agame_name, "field 'tvAgameName'"), R.id.tv_agame_name, "field 'tvAgameName'", TextView.class);
    target.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvGameservice = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameservice, "field 'tvGameservice'"), R.id.tv_gameservice, "field 'tvGameservice'", TextView.class);
    target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderTime, "field 'tvOrderTime'"), R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.tvSeltTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_seltTime, "field 'tvSeltTime'"), R.id.tv_seltTime, "field 'tvSeltTime'", TextView.class);
    // llSeltTime is the only binding cast to LinearLayout. Changing the view type in the layout
    // without changing this class breaks the cast at bind time.
    target.llSeltTime = Utils.castView(Utils.findRequiredView(source, R.id.ll_seltTime, "field 'llSeltTime'"), R.id.ll_seltTime, "field 'llSeltTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The reference is copied to a local and cleared before the fields are nulled. That way a
    // second unbind hits the null check and throws, rather than clearing an unrelated screen.
    TransactionBuyerDetailsNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the screen no longer holds its widgets after unbinding. Any code
    // that touches these fields afterwards will get null.
    target.ivBack = null;
    target.btnPlay = null;
    target.tvOrderaccount = null;
    target.tvCopy = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvGameName = null;
    target.tvPrice = null;
    target.tvPayamount = null;
    target.tvPayPrice = null;
    target.tvPaddingPay = null;
    target.tvAgameName = null;
    target.tvNickname = null;
    target.tvGameservice = null;
    target.tvRoleName = null;
    target.tvOrderTime = null;
    target.btnCancel = null;
    target.tvSeltTime = null;
    target.llSeltTime = null;
  }
}
