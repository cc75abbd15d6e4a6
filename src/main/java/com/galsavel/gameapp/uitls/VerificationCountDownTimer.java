/*
 * Countdown timer whose tick and finish callbacks do nothing. timerStart records the wall-clock
 * start in the static curMillis when asked, clears the static FLAG_FIRST_IN, then starts counting.
 * Every instance shares both statics.
 */
package com.galsavel.gameapp.uitls;

import android.os.CountDownTimer;

public class VerificationCountDownTimer extends CountDownTimer {
    /**
     * 是否是第一次进入
     */
    public static boolean FLAG_FIRST_IN = true;
    /**
     * 当前时间毫秒
     */
    public static long curMillis;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }

    public void timerStart(boolean needStartTimer) {
        if (needStartTimer){
            //当开始计时的时候，需要重置一下初始时间
            curMillis = System.currentTimeMillis();
        }
        FLAG_FIRST_IN = false;
        start();
    }
}
