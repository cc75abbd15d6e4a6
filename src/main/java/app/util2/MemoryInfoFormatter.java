/*
 * Builds a one-line summary of device memory: ActivityManager fills a MemoryInfo, and its
 * available and total byte counts are turned into readable sizes by Formatter.formatFileSize and
 * joined with a slash after a fixed label.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

public final class MemoryInfoFormatter {
    /**
     * 获取内存使用情况
     * @param context Context
     * @return String
     */
    public static String getMemoryUsage(Context context) {
        //获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        //新建MemoryInfo对象
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        //获取MemoryInfo对象
        am.getMemoryInfo(mi);
        //总内存
        long totalMemory = mi.totalMem;
        //空闲内存
        long freeMemory = mi.availMem;
        //返回拼接结果
        return "可用/总共：" + Formatter.formatFileSize(context, freeMemory) + "/"
                + Formatter.formatFileSize(context, totalMemory);
    }
}
