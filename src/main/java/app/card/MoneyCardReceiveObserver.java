/*
 * Applies LiveData updates for the money card claim page to the activity. The mode given at
 * construction decides how the untyped value is cast and used: a balance number, a (position,
 * state) row update, the card info, or the slot list. The card-info and list modes also stop the
 * pull-to-refresh indicator.
 */
package app.card;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardReceiveAdapter;

import java.util.List;

import app.data.CardInfo;
import app.data.Slot;
import app.util2.CommonUtils;

public final class MoneyCardReceiveObserver implements Observer {
    public final int mode;
    public final MoneyCardReceiveActivity activity;
    
    public MoneyCardReceiveObserver(MoneyCardReceiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 0: // balance
                Integer total = (Integer) data;
                activity.balance.setText(String.valueOf(total));
                break;
                
            case 1: // item state update as (position, new state)
                Pair<Integer, Integer> update = (Pair<Integer, Integer>) data;
                MoneyCardReceiveAdapter rangeAdapter = activity.adapter;
                int rangePosition = update.first;
                int newState = update.second;
                // The item in the current list is changed in place instead of a new list being
                // submitted, so notifyItemChanged is what redraws the row. The position must be
                // inside the current list.
                rangeAdapter.getCurrentList().get(rangePosition).limit = newState;
                rangeAdapter.notifyItemChanged(rangePosition);
                break;
                
            case 2: // card info, null when no card is active
                CardInfo card = (CardInfo) data;
                
                if (card == null) {
                    CommonUtils.showToast("暂无开通三折卡");
                } else {
                    String endTime = card.endTime;
                    activity.cardValidity.setText(String.format(activity.getString(R.string.money_card_validity), endTime));
                    activity.balance.setText(card.receiveCard);
                }
                activity.refresh.finishRefresh();
                break;
                
            default: // item list
                List<Slot> list = (List<Slot>) data;
                activity.adapter.submitWithPadding(list);
                activity.refresh.finishRefresh();
                break;
        }
    }
}
