/*
 * Routes a tap on a purchase record to one of three detail screens, chosen by the position value
 * given at construction, and passes the TradeOrderBean as the "item" extra. The adapter supplies
 * only the Context used to launch the screen.
 */
package app.transaction.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsCompletedActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsNoActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionRecordAdapter;

import model.TradeOrderBean;

/*
 我买到的 item点击
 */
public final class BuyerRecordClickListener implements View.OnClickListener {
    private final AllTransactionRecordAdapter adapter;
    private final int position;
    private final TradeOrderBean item;

    public BuyerRecordClickListener(AllTransactionRecordAdapter adapter, int position, TradeOrderBean item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }


    @Override
    public void onClick(View v) {

        // Only clicks on the view with id R.id.item are handled, and any other view sharing this
        // listener does nothing.
        if (v.getId() == R.id.item) {
            // position acts as a key here, not a list index. 1 opens
            // TransactionBuyerDetailsActivity, 2 opens TransactionBuyerDetailsCompletedActivity
            // and 3 opens TransactionBuyerDetailsNoActivity. Any other value, including 0, opens
            // nothing.
            switch (position) {
                case 1:
                    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionBuyerDetailsActivity.class).putExtra("item", item));
                    break;
                case 2:
                    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionBuyerDetailsCompletedActivity.class).putExtra("item", item));
                    break;
                case 3:
                    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionBuyerDetailsNoActivity.class).putExtra("item", item));
                    break;
            }
        }
    }
}
