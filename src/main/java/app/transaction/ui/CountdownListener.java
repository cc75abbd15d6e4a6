package app.transaction.ui;

import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsActivity;

import app.util2.TimerManager;

/**
 * {@link TimerManager.TickListener} implementation that updates the countdown TextViews
 * in the buyer-details page. On each tick the hours, minutes, and seconds
 * are displayed with zero-padding for single-digit values. When the timer finishes, the
 * activity is finished.
 */
public final class CountdownListener implements TimerManager.TickListener {

    /** 外部Activity引用 */
    public final TransactionBuyerDetailsActivity activity;

    public CountdownListener(TransactionBuyerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long hours, long minutes, long seconds) {
        // Each value is first set raw and then overwritten zero-padded when below 10. For example,
        // 5 hours shows "05" and 12 shows "12".
        String sh = "" + hours;
        String sm = "" + minutes;
        String ss = "" + seconds;
        activity.tvHour.setText(sh);
        activity.tvMinute.setText(sm);
        activity.tvSecond.setText(ss);
        if (hours < 10) {
            activity.tvHour.setText("0" + hours);
        }
        if (minutes < 10) {
            activity.tvMinute.setText("0" + minutes);
        }
        if (seconds < 10) {
            activity.tvSecond.setText("0" + seconds);
        }
    }

    @Override
    public void onFinish() {
        // When the countdown runs out, the details page closes.
        activity.finish();
    }
}
