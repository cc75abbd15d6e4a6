/*
 * Passes LiveData updates to one of two targets, chosen by a mode fixed at construction. Mode 0
 * casts the target to the card activity and handles a purchase result. Any other mode casts the
 * target to the adapter and submits the product list to it. If the target type does not match the
 * mode, the first update throws a ClassCastException.
 */
package app.card;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardAdapter;

import java.util.List;

import app.util2.CommonUtils;

public final class MoneyCardObserver implements Observer {
    public final int mode;
    public final Object target;
    
    public MoneyCardObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 0: // target is the activity; data is the purchase result as (success, message)
                MoneyCardActivity activity = (MoneyCardActivity) target;
                Pair<Boolean, String> result = (Pair<Boolean, String>) data;
                
                // Only a failed result shows its message, and the refresh indicator stops in both
                // cases.
                if (!result.first) {
                    CommonUtils.showToast(result.second);
                }
                activity.refresh.finishRefresh();
                break;
                
            default: // target is the adapter; data is the product list
                ((MoneyCardAdapter) target).submitItems((List) data);
                break;
        }
    }
}
