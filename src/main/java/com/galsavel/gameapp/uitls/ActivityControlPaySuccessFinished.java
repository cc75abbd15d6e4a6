/*
 * Keeps a process-wide list of activities so they can be finished one at a time or all together.
 * Callers register each activity with add, then call close for one of them or closeAll for every
 * entry. Both paths drop the activity from the list before calling finish on it.
 */
package com.galsavel.gameapp.uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 支付成功 关闭相关的支付页面 */
public class ActivityControlPaySuccessFinished {
    private static final String TAG = "ActivityControlPaySuccessFinished";

    private static ActivityControlPaySuccessFinished sInstance;

    /**
     * Holds strong references in registration order, and the same activity can be added twice.
     */
    private final List<Activity> mList = new ArrayList<>();

    public static ActivityControlPaySuccessFinished getInstance() {
        if (sInstance == null) {
            synchronized (ActivityControlPaySuccessFinished.class) {
                sInstance = new ActivityControlPaySuccessFinished();
            }
        }
        return sInstance;
    }

    public void add(Activity activity) {
        LogUtils.d(TAG, "add:" + activity.toString());
        mList.add(activity);
    }

    public void close(Activity activity) {
        if (mList.contains(activity)) {
            LogUtils.d(TAG, "close:" + activity.toString());
            mList.remove(activity);
            activity.finish();
        }
    }

    public void closeAll() {
        try {
            LogUtils.d(TAG, "mList.size() = " + mList.size());
            for (int i = 0; i < mList.size(); i++) {
                Activity activity = mList.get(i);
                if (activity != null) {
                    LogUtils.d(TAG, "closeAll:" + activity.toString());
                    mList.remove(activity);
                    activity.finish();
                    // Stepping back one keeps the index on the element that shifted into the
                    // removed slot.
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
