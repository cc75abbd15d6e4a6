/*
 * Receives selections from the recharge fragment. The kind fixed at construction decides how the
 * untyped value is cast and where it is stored.
 */
package app.wallet.listener;

import androidx.core.util.Consumer;

import app.data.RechargeOption;

import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeFragment;
import com.galsavel.gameapp.ui.payment.PaymentMethod;

/** 钱包充值页回调：kind 为 0 时记录所选充值项并刷新金额文字，否则记录所选支付方式。 */
public final class WalletRechargeCallback implements Consumer {

  private final WalletRechargeFragment fragment;
  private final int kind;

  public WalletRechargeCallback(WalletRechargeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void accept(Object value) {
    // Kind 0 expects a RechargeOption: it becomes pendingPayment, and its recharge amount goes
    // through buildAmountText into actualAmountText. Any other kind expects a PaymentMethod, whose
    // id is stored in spanCount. A value of the wrong type throws ClassCastException.
    switch (kind) {
      case 0: {
        WalletRechargeFragment fragment = this.fragment;
        fragment.pendingPayment = (RechargeOption) value;
        fragment.actualAmountText.setText(fragment.buildAmountText(fragment.pendingPayment.getRecharge()));
        return;
      }
      default: {
        WalletRechargeFragment fragment = this.fragment;
        PaymentMethod paymentType = (PaymentMethod) value;
        int defaultCode = WalletRechargeFragment.defaultCode;
        fragment.spanCount = paymentType.id;
        return;
      }
    }
  }
}
