package app.transaction.ui;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayAgainActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

/**
 * Handles the "pay again" button in the buyer order details page.
 * <p>
 * Navigates to the payment retry screen, passing the order number and the
 * full order item. Rapid repeated taps show the toast "请勿重复点击哦~" instead.
 */
public final class PayAgainClickHandler extends ThrottledClickListener {

    public final TransactionBuyerDetailsActivity activity;

    public PayAgainClickHandler(TransactionBuyerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        // orderItem must already be set, or this line throws. The order number is sent on its own
        // as well as inside the full item.
        Intent intent2 = new Intent(activity, TransactionPayAgainActivity.class)
                .putExtra("ordernumberno", activity.orderItem.getOrdernumberno())
                .putExtra("item", activity.orderItem);
        // This page is not finished, so returning from payment lands back here.
        activity.startActivity(intent2);
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
