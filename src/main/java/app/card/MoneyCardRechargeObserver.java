/*
 * Handles LiveData updates for the recharge page by mode. Mode 0 shows the message of a failed
 * purchase result and stops the refresh indicator. Any other mode submits the product list to the
 * card adapter.
 */
package app.card;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;

import java.util.List;

import app.util2.CommonUtils;

public final class MoneyCardRechargeObserver implements Observer {
    public final int mode;
    public final MoneyCardRechargeActivity activity;
    
    public MoneyCardRechargeObserver(MoneyCardRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 0: // purchase result as (success, message)
                Pair<Boolean, String> result = (Pair<Boolean, String>) data;
                
                if (!result.first) {
                    CommonUtils.showToast(result.second);
                }
                activity.refresh.finishRefresh();
                break;
                
            default: // product list; selects the last item when nothing is selected
                List list = (List) data;
                activity.cardAdapter.submitItems(list);
                
                // When the adapter's selected item is not marked selected, the last item is
                // selected instead; for a 3-item list that is index 2.
                if (!activity.cardAdapter.getSelectedItem().selected) {
                    activity.cardAdapter.selectItem(activity.cardAdapter.getItemCount() - 1);
                }
                break;
        }
    }
}
