/*
 * Connects a transaction-protection details screen to its layout. The constructor looks up
 * eighteen views by id in the given source view, casts each to its expected widget type, and
 * stores it in the matching public field of the target activity. unbind later clears those same
 * fields. The two methods must run in that order, and unbind may run only once, because the stored
 * target serves both as the record of what to clear and as the marker that clearing has already
 * happened.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionProtectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind call is
   * detected.
   */
  public com.galsavel.gameapp.ui.activity.transaction.TransactionProtectDetailsActivity target;

  /**
   * Must run on the UI thread after the layout holding every id below has been inflated into
   * source. Each lookup is required: if an id is absent, or its view is not of the named class,
   * the lookup throws an IllegalStateException quoting the field description string. The screen
   * therefore fails at bind time rather than later through a null field.
   */
  @UiThread
  public TransactionProtectDetailsActivity_ViewBinding(com.galsavel.gameapp.ui.activity.transaction.TransactionProtectDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvGetprive = Utils.castView(Utils.findRequiredView(source, R.id.tv_getprive, "field 'tvGetprive'"), R.id.tv_getprive, "field 'tvGetprive'", TextView.class);
    target.llTips = Utils.castView(Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'"), R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
    target.tvDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // This id keeps its mixed-case spelling, tv_Orderaccount, and must match the layout exactly,
    // since resource ids are case sensitive.
    target.tvOrderaccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_Orderaccount, "field 'tvOrderaccount'"), R.id.tv_Orderaccount, "field 'tvOrderaccount'", TextView.class);
    target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvAgameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_agame_name, "field 'tvAgameName'"), R.id.tv_agame_name, "field 'tvAgameName'", TextView.class);
    target.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvGameservice = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameservice, "field 'tvGameservice'"), R.id.tv_gameservice, "field 'tvGameservice'", TextView.class);
    target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderTime, "field 'tvOrderTime'"), R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    // The screenshot list is cast to RecyclerView, so the layout element with this id must be that
    // class or a subclass, or binding throws.
    target.recScreenshot = Utils.castView(Utils.findRequiredView(source, R.id.rec_screenshot, "field 'recScreenshot'"), R.id.rec_screenshot, "field 'recScreenshot'", RecyclerView.class);
  }

  /**
   * Reads target into a local, checks it and nulls the field before clearing any view, so a
   * repeated call throws "Bindings already cleared." instead of running twice.
   */
  @Override
  @CallSuper
  public final void unbind() {
    com.galsavel.gameapp.ui.activity.transaction.TransactionProtectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view assigned in the constructor, in the same order, so the activity stops
    // holding the view tree. This list must be kept in step with the constructor whenever a
    // binding is added or removed.
    target.ivBack = null;
    target.tvGetprive = null;
    target.llTips = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvGameName = null;
    target.tvPrice = null;
    target.tvPayamount = null;
    target.tvDescribe = null;
    target.tvOrderaccount = null;
    target.tvCopy = null;
    target.tvAgameName = null;
    target.tvNickname = null;
    target.tvGameservice = null;
    target.tvRoleName = null;
    target.tvCreateTime = null;
    target.tvOrderTime = null;
    target.recScreenshot = null;
  }
}
