/*
 * Binds the views of the recharge details screen onto TranSationDetailsActivity fields and clears
 * them again. ButterKnife.bind(this) in the activity's onCreate finds this class by the activity's
 * class name plus "_ViewBinding" and passes the window's decor view as source, so the layout must
 * already be set. unbind reverses the binding once.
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

import butterknife.internal.Utils;

public class TranSationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  public TranSationDetailsActivity target;

  @UiThread
  public TranSationDetailsActivity_ViewBinding(TranSationDetailsActivity target, View source) {
    this.target = target;

    // statusBar is kept as a plain View, so it needs no cast; the other lookups also check the
    // view's class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected class; both name the field in the message.
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.tvCommodityName = Utils.castView(Utils.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'"), R.id.tv_commodityName, "field 'tvCommodityName'", TextView.class);// 充值的商品
    target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameName, "field 'tvGameName'"), R.id.tv_gameName, "field 'tvGameName'", TextView.class);//游戏名
    // The label field is bound here as well; the activity toggles its visibility from the
    // intercept extra.
    target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);//游戏名标签
    target.tvRechargeAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_rechargeAccount, "field 'tvRechargeAccount'"), R.id.tv_rechargeAccount, "field 'tvRechargeAccount'", TextView.class);//充值账号
    target.tvRechargeLittle = Utils.castView(Utils.findRequiredView(source, R.id.tv_rechargeLittle, "field 'tvRechargeLittle'"), R.id.tv_rechargeLittle, "field 'tvRechargeLittle'", TextView.class);
    target.tvOrderNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'"), R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);//订单编号
    target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);//复制订单
    target.tvRechargeTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_rechargeTime, "field 'tvRechargeTime'"), R.id.tv_rechargeTime, "field 'tvRechargeTime'", TextView.class);// 充值时间
    target.tvTotalPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_totalPay, "field 'tvTotalPay'"), R.id.tv_totalPay, "field 'tvTotalPay'", TextView.class);//订单金额
    // recPaymode must be a RecyclerView, because the activity sets its layout manager and adapter.
    target.recPaymode = Utils.castView(Utils.findRequiredView(source, R.id.rec_paymode, "field 'recPaymode'"), R.id.rec_paymode, "field 'recPaymode'", RecyclerView.class);// 支付方式
  }

  @CallSuper
  @Override
  public final void unbind() {
    TranSationDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; after this, the activity sees null in each of them.
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.tvCommodityName = null;
    target.tvGameName = null;
    target.tv_game_name_label = null;
    target.tvRechargeAccount = null;
    target.tvRechargeLittle = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvRechargeTime = null;
    target.tvTotalPay = null;
    target.recPaymode = null;
  }
}
