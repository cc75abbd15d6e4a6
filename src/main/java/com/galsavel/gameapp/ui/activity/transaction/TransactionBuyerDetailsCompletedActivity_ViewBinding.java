/*
 * Binds the completed-order layout to the public view fields of
 * TransactionBuyerDetailsCompletedActivity and clears them on unbind. The constructor resolves
 * every id against the source view, casts it where the field's type is narrower than View, and
 * writes it into the activity. unbind takes the target, clears its own reference and nulls the
 * same twenty-six fields. The activity's onCreate relies on these fields being set before it
 * writes text or attaches listeners. unbind succeeds only once per binding.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionBuyerDetailsCompletedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is the marker unbind checks.
   */
  public TransactionBuyerDetailsCompletedActivity target;

  /**
   * Must be called on the UI thread with a source that already contains the layout. Lookups run
   * top to bottom, and a missing or mistyped view throws at that field, leaving the earlier fields
   * set.
   */
  @UiThread
  public TransactionBuyerDetailsCompletedActivity_ViewBinding(
      TransactionBuyerDetailsCompletedActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent, and castView fails when the view is not of the
    // given class. The quoted field name only feeds the error message.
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
    // tv_finishTime is not in the in-progress screen's binding, so the completed layout must also
    // contain R.id.tv_finishTime.
    target.tv_finishTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_finishTime, "field 'tv_finishTime'"), R.id.tv_finishTime, "field 'tv_finishTime'", TextView.class);
    target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    // The account and password controls are bound as AppCompat image views and Material text
    // views. The views at these ids must be of those classes or their subclasses for the cast to
    // pass.
    target.trade_detail_account_see = Utils.castView(Utils.findRequiredView(source, R.id.trade_detail_account_see, "field 'trade_detail_account_see'"), R.id.trade_detail_account_see, "field 'trade_detail_account_see'", AppCompatImageView.class);
    target.trade_detail_account = Utils.castView(Utils.findRequiredView(source, R.id.trade_detail_account, "field 'trade_detail_account'"), R.id.trade_detail_account, "field 'trade_detail_account'", MaterialTextView.class);
    target.trade_detail_account_copy = Utils.castView(Utils.findRequiredView(source, R.id.trade_detail_account_copy, "field 'trade_detail_account_copy'"), R.id.trade_detail_account_copy, "field 'trade_detail_account_copy'", AppCompatImageView.class);
    // The two foreground fields are plain View, so no cast is needed and any view type at these
    // ids is accepted.
    target.trade_detail_account_foreground = Utils.findRequiredView(source, R.id.trade_detail_account_foreground, "field 'trade_detail_account_foreground'");
    target.trade_detail_psw = Utils.castView(Utils.findRequiredView(source, R.id.trade_detail_psw, "field 'trade_detail_psw'"), R.id.trade_detail_psw, "field 'trade_detail_psw'", MaterialTextView.class);
    target.trade_detail_psw_copy = Utils.castView(Utils.findRequiredView(source, R.id.trade_detail_psw_copy, "field 'trade_detail_psw_copy'"), R.id.trade_detail_psw_copy, "field 'trade_detail_psw_copy'", AppCompatImageView.class);
    target.trade_detail_psw_foreground = Utils.findRequiredView(source, R.id.trade_detail_psw_foreground, "field 'trade_detail_psw_foreground'");
    // The download control must be a Button, unlike btnPlay and btnCancel, which are bound as
    // TextView.
    target.game_download_action = Utils.castView(Utils.findRequiredView(source, R.id.game_download_action, "field 'game_download_action'"), R.id.game_download_action, "field 'game_download_action'", Button.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // the activity to work on.
    TransactionBuyerDetailsCompletedActivity target = this.target;
    // A repeated call throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, in the same order, so the activity drops
    // every bound view reference.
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
    target.tv_finishTime = null;
    target.btnCancel = null;
    target.trade_detail_account_see = null;
    target.trade_detail_account = null;
    target.trade_detail_account_copy = null;
    target.trade_detail_account_foreground = null;
    target.trade_detail_psw = null;
    target.trade_detail_psw_copy = null;
    target.trade_detail_psw_foreground = null;
    target.game_download_action = null;
  }
}
