/*
 * Static helpers: emptiness checks by string form, special-character and phone-number checks, dp
 * conversion, a first-launch flag, a click-throttle timestamp kept in static state, and phone
 * masking.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.galsavel.gameapp.uitls.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtherUtils {
    /**
     * When false, showErrorMessage drops the stack trace.
     */
    public static boolean isShowMessage = true;

    public static String FIRST_START_SP = "first_start_sp";

    public static void showErrorMessage(Throwable e) {
        if (isShowMessage) {
            e.printStackTrace();
        }
    }

    /**
     * Empty means null, or an object whose String.valueOf is "null" or "". So an empty
     * StringBuilder counts as empty, but a non-null array never does. Beans are judged by their
     * toString.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        } else {
            try {
                String result = String.valueOf(obj);
                if (result.equals("null")) {
                    return true;
                }
                if (result.equals("")) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                showErrorMessage(e);
                return true;
            }
        }
    }

    /**
     * Mirrors isEmpty; an exception also counts as empty here, but it is not logged.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        } else {
            try {
                String result = String.valueOf(obj);
                if (result.equals("null")) {
                    return false;
                }
                if (result.equals("")) {
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * True if key contains any one of ~ ! @ # $ % ^ & * < > anywhere.
     */
    public static boolean hasSpecialCharacter(String key) {
        //你可以添加更多你不接受的非法字符
        String restr = "[~!@#$%^&*<>]";
        Pattern p = Pattern.compile(restr);
        Matcher m = p.matcher(key);
        if (m.find()) {
            return true;
        }
        return false;

    }

    /**
     * Finds the running process whose pid matches this one; null when none is listed.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;

            }
        }

        return null;

    }

    /**
     * 验证手机号码
     */
    public static boolean isMobileNum(String num) {
        // Exactly 11 digits beginning with 1: "10000000000" matches, while the 10-digit
        // "1000000000" fails.
        Pattern pattern = Pattern.compile("^(1[0-9])\\d{9}$");
        Matcher matcher = pattern.matcher(num);
        return matcher.matches();

    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The first call, or the first after reSetFirstStart, stores true and returns true; later
     * calls return false.
     */
    public static boolean isFirstStart() {
        if (SharedPreferencesUtils.getBooleanDate(FIRST_START_SP)) {
            LogUtils.d("isFirstStart", "不是第一次启动");
            return false;
        } else {
            SharedPreferencesUtils.setBooleanDate(FIRST_START_SP, true);
            LogUtils.d("isFirstStart", "第一次启动");
            return true;
        }
    }

    public static void reSetFirstStart() {
        SharedPreferencesUtils.setBooleanDate(FIRST_START_SP, false);
    }

    private static long lastActionTime;

    /**
     * Returns true when at least actionWaitTime ms have passed since the previous call. The
     * timestamp is updated even on false, so taps every 300 ms with a 500 ms wait keep returning
     * false.
     */
    public static boolean isFast(long actionWaitTime) {
        long nowTime = System.currentTimeMillis();
        boolean actionTime = nowTime - lastActionTime >= actionWaitTime;
        lastActionTime = nowTime;
        return actionTime;
    }

    /**
     * Masks the middle four digits, so "12345678901" becomes "123****8901". An empty value or
     * "未绑定" gives "未绑定手机号", and a string too short for the substrings is returned unmasked.
     */
    public static String bandPhone(String phone) {
        String phoneS = phone;
        try {
            if (!TextUtils.isEmpty(phoneS) && !phoneS.equals("未绑定")) {
                phoneS = phoneS.substring(0, 3) + "****" + phoneS.substring(7, 11);
            } else {
                phoneS = "未绑定手机号";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneS;
    }
}
