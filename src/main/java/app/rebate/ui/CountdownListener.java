/*
 * Receives countdown ticks from TimerManager and writes the hours, minutes and seconds into the
 * activity's three text views, then closes the activity when the countdown finishes.
 */
package app.rebate.ui;

import com.galsavel.gameapp.ui.activity.order.WaitingPayActivity;

import app.util2.TimerManager;

public final class CountdownListener implements TimerManager.TickListener {
    public final WaitingPayActivity activity;

    public CountdownListener(WaitingPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }

    @Override
    public void onTick(long hour, long minute, long second) {
        activity.tvHour.setText(hour + "");
        activity.tvMinute.setText(minute + "");
        activity.tvSecond.setText(second + "");
        // Values below 10 are rewritten with a leading zero, so minute 5 shows "05" while 12 stays
        // "12"; values of 100 and more keep all their digits.
        if (hour < 10) {
            activity.tvHour.setText("0" + hour);
        }
        if (minute < 10) {
            activity.tvMinute.setText("0" + minute);
        }
        if (second < 10) {
            activity.tvSecond.setText("0" + second);
        }
    }
}
