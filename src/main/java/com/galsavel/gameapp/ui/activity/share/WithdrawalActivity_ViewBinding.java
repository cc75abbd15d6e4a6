/*
 * Connects WithdrawalActivity's annotated fields to views under the given root and routes clicks
 * on the rule, get-code and confirm views into the activity's onClick. The constructor resolves
 * every id with findRequiredView, which fails at once if the id is absent, and castView checks the
 * view type. References to the three clickable views are kept only so unbind can detach their
 * listeners. unbind must run at most once: it clears target, nulls each bound field and removes
 * the listeners.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  public WithdrawalActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners later.
   */
  public View sureView;

  public View getCodeView;

  public View ruleView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup yields both the field and the click target, so the listener sits on exactly the
    // view stored in rule.
    view = Utils.findRequiredView(source, R.id.tv_rule_1, "field 'rule' and method 'onClick'");
    target.rule = Utils.castView(view, R.id.tv_rule_1, "field 'rule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new RuleClickListener(target));
    target.money = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'money'"), R.id.tv_money, "field 'money'", TextView.class);
    target.withdrawal_toast = Utils.castView(Utils.findRequiredView(source, R.id.tv_money_withdrawal, "field 'withdrawal_toast'"), R.id.tv_money_withdrawal, "field 'withdrawal_toast'", TextView.class);
    target.alipayName = Utils.castView(Utils.findRequiredView(source, R.id.ed_name, "field 'alipayName'"), R.id.ed_name, "field 'alipayName'", EditText.class);
    target.alipayAccount = Utils.castView(Utils.findRequiredView(source, R.id.ed_account, "field 'alipayAccount'"), R.id.ed_account, "field 'alipayAccount'", EditText.class);
    target.code = Utils.castView(Utils.findRequiredView(source, R.id.ed_code, "field 'code'"), R.id.ed_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.tv_sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new SureClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    WithdrawalActivity target = this.target;
    // Target is nulled right after this check, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rule = null;
    target.money = null;
    target.withdrawal_toast = null;
    target.alipayName = null;
    target.alipayAccount = null;
    target.code = null;
    target.getCode = null;
    target.sure = null;

    // Removing the listeners drops their reference to the activity, which each listener holds in
    // its target field.
    ruleView.setOnClickListener(null);
    ruleView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }

  /**
   * Forwards rule clicks to the activity's onClick, where the view id selects the action.
   * DebouncingOnClickListener ignores a click that arrives right after another one.
   */
  static final class RuleClickListener extends DebouncingOnClickListener {
    private final WithdrawalActivity target;

    RuleClickListener(WithdrawalActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Forwards get-code clicks; debouncing limits repeated code requests from quick taps.
   */
  static final class GetCodeClickListener extends DebouncingOnClickListener {
    private final WithdrawalActivity target;

    GetCodeClickListener(WithdrawalActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Forwards confirm clicks; debouncing reduces repeated submissions from a double tap.
   */
  static final class SureClickListener extends DebouncingOnClickListener {
    private final WithdrawalActivity target;

    SureClickListener(WithdrawalActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }
}
