/*
 * Opens the transaction details screen for a tapped order row, passing the order's id and order
 * number. ThrottledClickListener filters the taps, and rapid repeats get a do-not-repeat toast
 * instead.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.adapter.DetailsTransactionAdapter;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.OrderBean;

/** 
 * 交易的列表Item条目的点击监听
 */
public final class TransactionItemClickListener extends ThrottledClickListener {
    
    private final DetailsTransactionAdapter adapter;
    private final OrderBean order;

    /**
     * The order is kept as given; its id and number are read only when the row is tapped.
     */
    public TransactionItemClickListener(DetailsTransactionAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onValidClick(View v) {
        adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionDetailsActivity.class)
                .putExtra("order_id", order.getId())
                .putExtra("ordernumber", order.getOrdernumber()));
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
