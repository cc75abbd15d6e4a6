/*
 * Wires a MineFragment2 layout to the fragment: the constructor looks up each id under the source
 * view, writes the typed view into the matching fragment field, and gives clickable views a
 * debouncing listener that calls fragment.onClick. Every clickable view is also kept in a field of
 * this object, because the fragment's own fields are cleared first during unbind and the views are
 * still needed to detach their listeners. Construction must happen on the UI thread after the
 * layout exists, and unbind may run only once; a second call throws.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.CustomCircleImageView;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: non-null from construction until unbind, which nulls it
   * and throws if it is already null.
   */
  public MineFragment2 fragment;

  /**
   * These View fields are assigned only in the constructor and exist so unbind can call
   * setOnClickListener(null) on each clickable view.
   */
  public View settingsView;

  public View noticeView;

  public View cashCouponView;

  public View platformView;

  public View welfareCoinView;

  public View gameView;

  public View giftsView;

  public View orderView;

  public View rechargeBackView;

  public View businessView;

  public View shareView;

  public View customerView;

  /**
   * Separate from the fragment's field of the same name; this one holds the untyped View for
   * listener removal and is cleared independently.
   */
  public View user_info_rl;

  public View moneyCardContainer;

  /**
   * The only clickable view not also stored on the fragment, so this field is the sole reference
   * unbind has to it.
   */
  public View wechatOfficialAccountView;

  /**
   * Any missing id makes findRequiredView throw with the description string in its message, and a
   * wrong widget class makes castView throw; either failure stops construction midway with only
   * the earlier fields set.
   */
  @UiThread
  public MineFragment2_ViewBinding(final MineFragment2 fragment, View source) {
    this.fragment = fragment;

    // Reused for each clickable view so the same instance is cast into the fragment field,
    // remembered here and given its listener.
    View view;
    // Stored as a plain View, so no type check applies to view_title.
    fragment.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    fragment.llTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // Clickable bindings follow one order: find, cast into the fragment field, remember here, then
    // attach the listener, so a cast failure leaves no listener on that view.
    view = Utils.findRequiredView(source, R.id.ivSettings, "field 'ivSettings' and method 'onClick'");
    fragment.ivSettings = Utils.castView(view, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
    settingsView = view;
    // Every listener holds the same fragment reference, so all clicks end up in the single
    // fragment.onClick method.
    view.setOnClickListener(new MineFragment2_ViewBinding$SettingsClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.ivNotice, "field 'ivNotice' and method 'onClick'");
    fragment.ivNotice = Utils.castView(view, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    noticeView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$NoticeClickListener(fragment));
    // Display-only views like this badge are found and cast but get no listener and no field here,
    // so unbind only nulls them on the fragment.
    fragment.tvNoticeNum = Utils.castView(Utils.findRequiredView(source, R.id.tvNoticeNum, "field 'tvNoticeNum'"), R.id.tvNoticeNum, "field 'tvNoticeNum'", TextView.class);
    // The layout must use CustomCircleImageView (or a subclass) at ivAvatar, otherwise castView
    // throws.
    fragment.ivAvatar = Utils.castView(Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'", CustomCircleImageView.class);
    fragment.ivArrow = Utils.castView(Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    fragment.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tvNickname, "field 'tvNickname'"), R.id.tvNickname, "field 'tvNickname'", TextView.class);
    fragment.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'", TextView.class);
    fragment.tvPleaseLogin = Utils.castView(Utils.findRequiredView(source, R.id.tvPleaseLogin, "field 'tvPleaseLogin'"), R.id.tvPleaseLogin, "field 'tvPleaseLogin'", TextView.class);
    fragment.rlUser = Utils.castView(Utils.findRequiredView(source, R.id.rlUser, "field 'rlUser'"), R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    fragment.tvCashCoupon = Utils.castView(Utils.findRequiredView(source, R.id.tvCashCoupon, "field 'tvCashCoupon'"), R.id.tvCashCoupon, "field 'tvCashCoupon'", TextView.class);
    // The coupon amount text and its tappable RelativeLayout row are bound separately; only the
    // row receives clicks.
    view = Utils.findRequiredView(source, R.id.rlCashCoupon, "field 'rlCashCoupon' and method 'onClick'");
    fragment.rlCashCoupon = Utils.castView(view, R.id.rlCashCoupon, "field 'rlCashCoupon'", RelativeLayout.class);
    cashCouponView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$CashCouponClickListener(fragment));
    fragment.tvPlatformCoin = Utils.castView(Utils.findRequiredView(source, R.id.tvPlatformCoin, "field 'tvPlatformCoin'"), R.id.tvPlatformCoin, "field 'tvPlatformCoin'", TextView.class);
    // Same pattern as the coupon row: the coin text is display-only and the enclosing rlPlatform
    // row is clickable.
    view = Utils.findRequiredView(source, R.id.rlPlatform, "field 'rlPlatform' and method 'onClick'");
    fragment.rlPlatform = Utils.castView(view, R.id.rlPlatform, "field 'rlPlatform'", RelativeLayout.class);
    platformView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$PlatformClickListener(fragment));
    fragment.tvWelfareCoin = Utils.castView(Utils.findRequiredView(source, R.id.tvWelfareCoin, "field 'tvWelfareCoin'"), R.id.tvWelfareCoin, "field 'tvWelfareCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlWelfareCoin, "field 'rlWelfareCoin' and method 'onClick'");
    fragment.rlWelfareCoin = Utils.castView(view, R.id.rlWelfareCoin, "field 'rlWelfareCoin'", RelativeLayout.class);
    welfareCoinView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$WelfareCoinClickListener(fragment));
    // The menu entries from llGame through llCustomer are LinearLayouts, each with its own
    // listener object but one shared handler.
    view = Utils.findRequiredView(source, R.id.llGame, "field 'llGame' and method 'onClick'");
    fragment.llGame = Utils.castView(view, R.id.llGame, "field 'llGame'", LinearLayout.class);
    gameView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$GameClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.llGifts, "field 'llGifts' and method 'onClick'");
    fragment.llGifts = Utils.castView(view, R.id.llGifts, "field 'llGifts'", LinearLayout.class);
    giftsView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$GiftsClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onClick'");
    fragment.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    orderView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$OrderClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.llRechargeBack, "field 'llRechargeBack' and method 'onClick'");
    fragment.llRechargeBack = Utils.castView(view, R.id.llRechargeBack, "field 'llRechargeBack'", LinearLayout.class);
    rechargeBackView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$RechargeBackClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.llBusiness, "field 'llBusiness' and method 'onClick'");
    fragment.llBusiness = Utils.castView(view, R.id.llBusiness, "field 'llBusiness'", LinearLayout.class);
    businessView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$BusinessClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    fragment.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$ShareClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.llCustomer, "field 'llCustomer' and method 'onClick'");
    fragment.llCustomer = Utils.castView(view, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    customerView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$CustomerClickListener(fragment));
    // Bound only so the fragment can reach the ScrollView; no listener is attached.
    fragment.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Unlike rlUser above, this user-area layout is clickable and tracked for listener removal.
    view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'user_info_rl' and method 'onClick'");
    fragment.user_info_rl = Utils.castView(view, R.id.user_info_rl, "field 'user_info_rl'", RelativeLayout.class);
    user_info_rl = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$UserInfoClickListener(fragment));
    // The id money_card_container maps to the field moneyCardContainer, and the layout there must
    // be a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.money_card_container, "field 'moneyCardContainer' and method 'onClick'");
    fragment.moneyCardContainer = Utils.castView(view, R.id.money_card_container, "field 'moneyCardContainer'", ConstraintLayout.class);
    moneyCardContainer = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$MoneyCardClickListener(fragment));
    // The ids with the mine_money_card_ prefix map to fields without that prefix.
    fragment.moneyCardPrefix = Utils.castView(Utils.findRequiredView(source, R.id.mine_money_card_prefix, "field 'moneyCardPrefix'"), R.id.mine_money_card_prefix, "field 'moneyCardPrefix'", TextView.class);
    fragment.moneyCardBalance = Utils.castView(Utils.findRequiredView(source, R.id.mine_money_card_balance, "field 'moneyCardBalance'"), R.id.mine_money_card_balance, "field 'moneyCardBalance'", TextView.class);
    fragment.moneyCardSuffix = Utils.castView(Utils.findRequiredView(source, R.id.mine_money_card_suffix, "field 'moneyCardSuffix'"), R.id.mine_money_card_suffix, "field 'moneyCardSuffix'", TextView.class);
    fragment.moneyCardTips = Utils.castView(Utils.findRequiredView(source, R.id.mine_money_card_tips, "field 'moneyCardTips'"), R.id.mine_money_card_tips, "field 'moneyCardTips'", TextView.class);
    // moneyCardButton is cast to TextView and gets no listener here, so taps on it rely on the
    // surrounding container's listener or code elsewhere.
    fragment.moneyCardButton = Utils.castView(Utils.findRequiredView(source, R.id.money_card_open_button, "field 'moneyCardButton'"), R.id.money_card_open_button, "field 'moneyCardButton'", TextView.class);
    // The id money_card_tips maps to moneyCardPointTips, while moneyCardTips above comes from
    // mine_money_card_tips.
    fragment.moneyCardPointTips = Utils.castView(Utils.findRequiredView(source, R.id.money_card_tips, "field 'moneyCardPointTips'"), R.id.money_card_tips, "field 'moneyCardPointTips'", TextView.class);
    // Method-only binding: the view is never cast or stored on the fragment, so any View class is
    // accepted at this id.
    view = Utils.findRequiredView(source, R.id.iv_wechat_official_account, "method 'onClick'");
    wechatOfficialAccountView = view;
    view.setOnClickListener(new MineFragment2_ViewBinding$WechatClickListener(fragment));
  }

  /**
   * The method is final, so subclasses of this binding cannot override it.
   */
  @Override
  @CallSuper
  public final void unbind() {
    // Copies the fragment reference locally and clears the field before any other work, so a
    // repeat call fails at the null check.
    MineFragment2 fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // Nulls every view field the constructor set on the fragment so it keeps no view references
    // once this binding is gone.
    fragment.viewTitle = null;
    fragment.llTitleBar = null;
    fragment.ivSettings = null;
    fragment.ivNotice = null;
    fragment.tvNoticeNum = null;
    fragment.ivAvatar = null;
    fragment.ivArrow = null;
    fragment.tvNickname = null;
    fragment.tvPhone = null;
    fragment.tvPleaseLogin = null;
    fragment.rlUser = null;
    fragment.tvCashCoupon = null;
    fragment.rlCashCoupon = null;
    fragment.tvPlatformCoin = null;
    fragment.rlPlatform = null;
    fragment.tvWelfareCoin = null;
    fragment.rlWelfareCoin = null;
    fragment.llGame = null;
    fragment.llGifts = null;
    fragment.llOrder = null;
    fragment.llRechargeBack = null;
    fragment.llBusiness = null;
    fragment.llShare = null;
    fragment.llCustomer = null;
    fragment.scrollView = null;
    fragment.user_info_rl = null;
    fragment.moneyCardContainer = null;
    fragment.moneyCardPrefix = null;
    fragment.moneyCardBalance = null;
    fragment.moneyCardSuffix = null;
    fragment.moneyCardTips = null;
    fragment.moneyCardButton = null;
    fragment.moneyCardPointTips = null;

    // Removes each listener before dropping the view reference; the listener objects hold the
    // fragment, so detaching them stops the views from keeping it reachable.
    settingsView.setOnClickListener(null);
    settingsView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    cashCouponView.setOnClickListener(null);
    cashCouponView = null;
    platformView.setOnClickListener(null);
    platformView = null;
    welfareCoinView.setOnClickListener(null);
    welfareCoinView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    giftsView.setOnClickListener(null);
    giftsView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    rechargeBackView.setOnClickListener(null);
    rechargeBackView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    user_info_rl.setOnClickListener(null);
    user_info_rl = null;
    moneyCardContainer.setOnClickListener(null);
    moneyCardContainer = null;
    // Cleared last like the others; this is the only place its listener is removed, since the
    // fragment never stored this view.
    wechatOfficialAccountView.setOnClickListener(null);
    wechatOfficialAccountView = null;
  }
}
