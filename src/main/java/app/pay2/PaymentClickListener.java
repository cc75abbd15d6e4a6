/*
 * Handles the payment-method dialog's buttons, chosen by type. Type 0 closes the dialog. Any other
 * type checks that a method is selected, then asks the money-card activity's view model to start
 * payment. The activity, user info and product come from the dialog's listener, which is cast to
 * MoneyCardPaymentCallback.
 */
package app.pay2;

import android.view.View;

import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.payment.PaymentMethod;
import com.galsavel.gameapp.ui.payment.PaymentMethodSelectDialog;

import app.card.MoneyCardPaymentCallback;
import app.data.ProductItem;
import app.util2.CommonUtils;
import model.UserInfo;

public final class PaymentClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentMethodSelectDialog dialog;

    public PaymentClickListener(PaymentMethodSelectDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                dialog.dismissAllowingStateLoss();
            }
            break;
            default: {
                PaymentMethodSelectDialog dialog = this.dialog;
                boolean hasSelected = false;
                // Scans the adapter's current list for any method marked selected, stopping at the
                // first match.
                for (PaymentMethod method : dialog.adapter.getCurrentList()) {
                    if (method.selected) {
                        hasSelected = true;
                        break;
                    }
                }

                // With no selection, a toast asks the user to choose and the dialog stays open. If
                // a method is selected but the listener is null, nothing happens and the dialog
                // also stays open.
                if (!hasSelected) {
                    CommonUtils.showToast("请选择支付方式");
                } else if (dialog.listener != null) {
                    PaymentMethod selectedMethod = dialog.adapter.getSelectedItem();
                    // Throws ClassCastException if the dialog's listener is of any other type.
                    MoneyCardPaymentCallback callback = (MoneyCardPaymentCallback) dialog.listener;
                    MoneyCardActivity activity = callback.activity;
                    UserInfo payload = callback.payload;
                    ProductItem item = callback.item;

                    // WeChat-based methods need the WeChat app installed
                    if (selectedMethod.id == 0 || selectedMethod.id == 1) {
                        // Method ids 0 and 1 need WeChat. If it is not installed, a toast shows
                        // and no payment is requested, yet the dialog is still dismissed below.
                        if (!WxPayManager.getInstance().isWxAppInstalled()) {
                            CommonUtils.showToast("请先打开微信~");
                        } else {
                            activity.viewModel.requestPayment(payload.token, selectedMethod.id, item.getId(), activity);
                        }
                    } else {
                        activity.viewModel.requestPayment(payload.token, selectedMethod.id, item.getId(), activity);
                    }

                    // Runs after either branch, so the dialog closes whether or not a request was
                    // sent.
                    dialog.dismissAllowingStateLoss();
                }
            }
            break;
        }
    }
}
