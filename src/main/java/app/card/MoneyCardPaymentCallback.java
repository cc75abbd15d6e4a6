/*
 * Holds the card activity, a user info object and the chosen product item as final fields for a
 * payment-method selection listener; the constructor only stores them, and the class adds no
 * behaviour of its own.
 */
package app.card;

import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.payment.PaymentMethodSelectDialog;

import app.data.ProductItem;
import model.UserInfo;

public final class MoneyCardPaymentCallback implements PaymentMethodSelectDialog.PaymentSelectListener {
    public final MoneyCardActivity activity;
    public final UserInfo payload;
    public final ProductItem item;
    
    public MoneyCardPaymentCallback(MoneyCardActivity activity, UserInfo payload, ProductItem item) {
        this.activity = activity;
        this.payload = payload;
        this.item = item;
    }

}
