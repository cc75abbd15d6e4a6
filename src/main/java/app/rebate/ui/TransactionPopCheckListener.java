/*
 * Records the checkbox state in the activity's preferences under "TransactionIsPop": checking
 * stores today's day of the month, and unchecking stores 0.
 */
package app.rebate.ui;

import android.widget.CompoundButton;

import com.galsavel.gameapp.ui.activity.order.WaitingPayActivity;

import java.util.Calendar;

public final class TransactionPopCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WaitingPayActivity activity;

    public TransactionPopCheckListener(WaitingPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Calendar c = Calendar.getInstance();
        // Calendar.DATE is the day of the month, 1 to 31, so a box checked on the 15th stores 15,
        // and the 0 written on uncheck never equals a real day.
        int day=c.get(Calendar.DATE);
        if (b) {
            activity.prefs.writeInt("TransactionIsPop",day);
        } else {
            activity.prefs.writeInt("TransactionIsPop",0);
        }
    }
}
