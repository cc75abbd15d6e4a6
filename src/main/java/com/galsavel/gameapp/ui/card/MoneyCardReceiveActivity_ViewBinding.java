/*
 * Binds MoneyCardReceiveActivity to its layout. The constructor fills the activity's header and
 * page-label fields from the source view. It then gives each of the six click targets its own
 * listener object, and every listener calls the activity's onClick with the clicked view. It keeps
 * those six views so unbind can detach their listeners; unbind then nulls every field on both
 * sides and may run only once. The click targets use different ids from the label fields, so the
 * tapped area and the label that shows selection are separate views.
 */
package com.galsavel.gameapp.ui.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.CustomCircleImageView;

import butterknife.internal.Utils;

public class MoneyCardReceiveActivity_ViewBinding implements Unbinder {
  public MoneyCardReceiveActivity target;

  /**
   * Held, like the five view fields below, only so unbind can remove this view's listener.
   */
  public View rechargeView;

  public View startView;

  public View upView;

  public View todayView;

  public View nextView;

  public View endView;

  @UiThread
  public MoneyCardReceiveActivity_ViewBinding(final MoneyCardReceiveActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view is of another class,
    // so layout and field types must match.
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.money_card_refresh, "field 'refresh'"), R.id.money_card_refresh, "field 'refresh'", RefreshViewLayout.class);
    target.avatar = Utils.castView(Utils.findRequiredView(source, R.id.money_card_avatar, "field 'avatar'"), R.id.money_card_avatar, "field 'avatar'", CustomCircleImageView.class);
    target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.money_card_nickname, "field 'nickname'"), R.id.money_card_nickname, "field 'nickname'", TextView.class);
    target.balance = Utils.castView(Utils.findRequiredView(source, R.id.money_card_balance, "field 'balance'"), R.id.money_card_balance, "field 'balance'", TextView.class);
    target.cardValidity = Utils.castView(Utils.findRequiredView(source, R.id.money_card_validity, "field 'cardValidity'"), R.id.money_card_validity, "field 'cardValidity'", TextView.class);
    target.startButton = Utils.castView(Utils.findRequiredView(source, R.id.money_card_start_text, "field 'startButton'"), R.id.money_card_start_text, "field 'startButton'", TextView.class);
    target.upButton = Utils.castView(Utils.findRequiredView(source, R.id.money_card_up_text, "field 'upButton'"), R.id.money_card_up_text, "field 'upButton'", TextView.class);
    target.todayButton = Utils.castView(Utils.findRequiredView(source, R.id.money_card_today_text, "field 'todayButton'"), R.id.money_card_today_text, "field 'todayButton'", TextView.class);
    target.nextButton = Utils.castView(Utils.findRequiredView(source, R.id.money_card_next_text, "field 'nextButton'"), R.id.money_card_next_text, "field 'nextButton'", TextView.class);
    target.endButton = Utils.castView(Utils.findRequiredView(source, R.id.money_card_end_text, "field 'endButton'"), R.id.money_card_end_text, "field 'endButton'", TextView.class);
    // The description names the method, so a missing click target reports onClick in its error.
    view = Utils.findRequiredView(source, R.id.money_card_recharge, "method 'onClick'");
    rechargeView = view;
    // Each target gets its own DebouncedClickListener subclass, though all of them forward to the
    // same onClick.
    view.setOnClickListener(new RechargeClickListener(target));
    view = Utils.findRequiredView(source, R.id.money_card_start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new StartClickListener(target));
    view = Utils.findRequiredView(source, R.id.money_card_up, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new UpClickListener(target));
    view = Utils.findRequiredView(source, R.id.money_card_today, "method 'onClick'");
    todayView = view;
    view.setOnClickListener(new TodayClickListener(target));
    view = Utils.findRequiredView(source, R.id.money_card_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.money_card_end, "method 'onClick'");
    endView = view;
    view.setOnClickListener(new EndClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    MoneyCardReceiveActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.avatar = null;
    target.nickname = null;
    target.balance = null;
    target.cardValidity = null;
    target.startButton = null;
    target.upButton = null;
    target.todayButton = null;
    target.nextButton = null;
    target.endButton = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the unbound activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    startView.setOnClickListener(null);
    startView = null;
    upView.setOnClickListener(null);
    upView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
