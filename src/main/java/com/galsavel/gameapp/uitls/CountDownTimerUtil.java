/*
 * Runs a single shared countdown that reports the remaining time split into days, hours, minutes
 * and seconds. Starting a new countdown cancels the previous one, so only the latest caller's
 * callback keeps receiving ticks.
 */
package com.galsavel.gameapp.uitls;

import android.os.CountDownTimer;

/**
 * 倒计时工具类
 */

public class CountDownTimerUtil {
    private static CountDownTimerUtil instance;
    private CountDownTimer timer;

    private CountDownTimerUtil() {}

    public static CountDownTimerUtil getInstance() {
        if (instance == null) {
            synchronized (CountDownTimerUtil.class) {
                if (instance == null) {
                    instance = new CountDownTimerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Ticks every 1000 ms; each call cancels the earlier timer and replaces the stored timer
     * reference.
     */
    public void doTimer(long time, final TimerCallBack callBack) {
        if (timer != null) {
            timer.cancel();
        }
        // The callback may be null, in which case ticks and finish reach no one.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061000 ms remaining gives 1 day, leaving 3661000, which splits into 1
                // hour, 1 minute and 1 second; leftover milliseconds are dropped, so 1500 ms
                // reports 1 second.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day
                        * (24 * 60 * 60 * 1000))
                        / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day
                        * (24 * 60 * 60 * 1000)) - hour
                        * (60 * 60 * 1000))
                        / (60 * 1000);
                long s = (millisUntilFinished - day
                        * (24 * 60 * 60 * 1000) - hour
                        * (60 * 60 * 1000) - min * (60 * 1000))
                        / 1000;
                if (callBack != null) {
                    callBack.onTick(day, hour, min, s);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null)
                    callBack.onFinish();
            }
        };
        timer.start();
    }

    public void finishTimer() {
        // Requires an earlier doTimer call, since timer is null until then.
        timer.cancel();
    }

    public interface TimerCallBack {
        void onTick(long d, long h, long m, long s);

        void onFinish();
    }
}
