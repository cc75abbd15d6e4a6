/*
 * Handles the pay button through ThrottledClickListener. A click it accepts opens
 * TransactionPayActivity with the activity's order item and order number. A click it rejects as
 * too rapid only shows a toast asking the user not to tap repeatedly.
 */
package app.rebate.ui;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.order.WaitingPayActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

public final class PayButtonListener extends ThrottledClickListener {
    public final WaitingPayActivity activity;

    public PayButtonListener(WaitingPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        // The values are read from the activity at click time, and the receiving screen looks
        // extras up by key, so "item" and "ordernumberno" must change together with the code that
        // reads them.
        activity.startActivity(
                new Intent(activity, TransactionPayActivity.class).
                        putExtra("item", activity.orderItem).
                        putExtra("ordernumberno", activity.orderNumber)
        );
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
