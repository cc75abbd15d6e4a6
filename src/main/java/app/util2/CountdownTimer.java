/*
 * Counts down with one tick per second and splits the remaining milliseconds into hours, minutes
 * and seconds for a TimerManager.TickListener, which also receives the finish event.
 */
package app.util2;

import android.os.CountDownTimer;

public final class CountdownTimer extends CountDownTimer  {
    public final TimerManager.TickListener listener;

    @Override
    public final void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        /**
         * 计算目前等待的时间为多少分,多少秒
         */

        long day = (millisUntilFinished / (1000 * 60 * 60 * 24));// 天

        // Each unit is what remains after the larger units are subtracted: 3,725,000 ms gives hour
        // 1, then minute 125,000/60,000 = 2, then second 5,000/1,000 = 5.
        long hour = ((millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));// 小时

        long minute = ((millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60))/ (1000 * 60));// 分

        long second = ((millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60))/ (1000));// 秒
        // A null listener is allowed; ticks and the finish event are then dropped.
        if (listener != null) {
            listener.onTick(hour, minute, second);
        }
    }

    public CountdownTimer(long millisInFuture, TimerManager.TickListener listener) {
        super(millisInFuture, 1000);
        this.listener = listener;
    }
}
