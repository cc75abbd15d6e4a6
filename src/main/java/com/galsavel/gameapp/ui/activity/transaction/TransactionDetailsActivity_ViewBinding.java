/*
 * Connects each view field of TransactionDetailsActivity to the view with the matching id in the
 * given root, and unbind later clears those fields. The constructor fills all fifteen fields at
 * once. unbind nulls the same fifteen and may run only once per binding.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.ScrollerViewToEnd;

import butterknife.internal.Utils;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  public TransactionDetailsActivity target;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field when the layout lacks the id. castView
    // fails if the view found is not of the given class. So a layout change that drops or retypes
    // one of these ids stops the activity at bind time.
    target.scAll = Utils.castView(Utils.findRequiredView(source, R.id.sc_all, "field 'scAll'"), R.id.sc_all, "field 'scAll'", ScrollerViewToEnd.class);
    target.rec_hot = Utils.castView(Utils.findRequiredView(source, R.id.rec_hot, "field 'rec_hot'"), R.id.rec_hot, "field 'rec_hot'", RecyclerView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnPlay = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay'"), R.id.btn_play, "field 'btnPlay'", TextView.class);
    target.ivImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
    target.tvGameServer = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_server, "field 'tvGameServer'"), R.id.tv_game_server, "field 'tvGameServer'", TextView.class);
    target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.recScreenshot = Utils.castView(Utils.findRequiredView(source, R.id.rec_screenshot, "field 'recScreenshot'"), R.id.rec_screenshot, "field 'recScreenshot'", RecyclerView.class);
    target.tvDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvUptime = Utils.castView(Utils.findRequiredView(source, R.id.tv_uptime, "field 'tvUptime'"), R.id.tv_uptime, "field 'tvUptime'", TextView.class);
  }

  /**
   * Releases the activity's view references so they are not held after unbinding.
   */
  @Override
  @CallSuper
  public final void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a binding whose fields were nulled
    // elsewhere still counts as used.
    this.target = null;

    // After this point the activity's view fields are null, so any code that still touches them
    // would throw.
    target.scAll = null;
    target.rec_hot = null;
    target.ivBack = null;
    target.btnPlay = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPayamount = null;
    target.tvGameName = null;
    target.tv_game_name_label = null;
    target.tvGameServer = null;
    target.tvRoleName = null;
    target.recScreenshot = null;
    target.tvDescribe = null;
    target.tvUptime = null;
  }
}
