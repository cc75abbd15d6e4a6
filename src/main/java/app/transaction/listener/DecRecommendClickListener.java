/*
 * Opens the transaction detail screen for a recommended order, passing its id as "order_id" and
 * its number as "ordernumber". Of the two ThrottledClickListener callbacks, onValidClick navigates
 * and onRapidClick only shows a toast asking the user not to tap repeatedly.
 */
package app.transaction.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionDecRecommendAdapter;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import order.OrderBean;

/*
 点击进入交易详情
 */
public final class DecRecommendClickListener extends ThrottledClickListener {
    private final TransactionDecRecommendAdapter adapter;
    private final OrderBean item;

    public DecRecommendClickListener(TransactionDecRecommendAdapter adapter, OrderBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }

    @Override
    public void onValidClick(View v) {
        // The adapter is used only for its Context, which launches the screen.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionDetailsActivity.class).putExtra("order_id", item.getId()).putExtra("ordernumber", item.getOrdernumber()));
    }
}
