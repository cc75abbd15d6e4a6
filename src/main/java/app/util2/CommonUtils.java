/*
 * Holds shared helpers for date and timestamp conversion, "time ago" labels, logging switched by
 * isPrintLog, storage folders and sizes, a reused Toast, MD5 hex hashing and screen density
 * adaptation. adaptScreenDensity reads the static displayMetrics, baseDensity, baseScaledDensity
 * and statusBarHeight, so these must be set before it runs. Each date helper builds a new
 * SimpleDateFormat per call, which uses the device's default time zone and locale. Timestamps
 * passed in or returned are in seconds and are converted to and from Java milliseconds by a factor
 * of 1000.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import callback.ResultCallback;
import network.ApiUrls;
import network.NetKit;

import org.xutils.x;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class CommonUtils {
    //是否打印log
    public static boolean isPrintLog = true;
    /**
     * One shared Toast, which showToast reuses so a new message replaces the current text instead
     * of queuing another toast.
     */
    public static Toast toast = null;
    /**
     * Status bar height in pixels, subtracted in height-based density adaptation. This field and
     * the next three stay 0 or null until code elsewhere sets them.
     */
    public static int statusBarHeight;
    public static float baseDensity;
    public static float baseScaledDensity;
    public static DisplayMetrics displayMetrics;

    //格式化时间，解析失败时返回原字符串
    @SuppressLint("SimpleDateFormat")
    public static String toChineseDateTime(String time) {
        // Input must follow the first pattern. parse reads only a matching prefix, so trailing
        // text such as seconds is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        String times = time;
        try {
            Date d;
            d = sdf.parse(time);
            times = format.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            logDebug("TimeUtils", e.getMessage());
        }
        return times;
    }

    /**
     * Posts token and game_id to the gift endpoint; the result arrives later through callback, and
     * "getAppGameGift" goes to NetKit as its fourth argument.
     */
    public static void requestAppGameGift(String token, String gameId, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("game_id", gameId);
        NetKit.post2(ApiUrls.APP_GAME_GIFT, callback, params, "getAppGameGift");
    }

    /**
     * 将秒级时间戳按指定格式转换为字符串
     *
     * @param startTimestampStr 秒级时间戳
     * @param dateTimeFormat    时间格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatEpochSeconds(long startTimestampStr, String dateTimeFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
        // The seconds value is multiplied by 1000 in long arithmetic, so large values do not
        // overflow.
        Date date = new Date(startTimestampStr * 1000);
        return simpleDateFormat.format(date);
    }

    /**
     * Whether the year, month (1 to 12) and day name tomorrow's date, also across a month's or a
     * year's end.
     */
    public static boolean isTomorrow(int year, int month, int day) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Calendar.MONTH counts from zero, hence the +1 before comparing with the 1–12 argument.
        return year == tomorrow.get(Calendar.YEAR) && month == tomorrow.get(Calendar.MONTH) + 1
                && day == tomorrow.get(Calendar.DATE);
    }

    public static void hideKeyboard(Activity act) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; then nothing is
        // hidden.
        View view = act.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * All log helpers use tag "shadowTAG" and a "key---->value" message, and print nothing when
     * isPrintLog is false.
     */
    public static void logDebug(String key, String value) {
        if (isPrintLog) {
            Log.d("shadowTAG", key + "---->" + value);
        }
    }

    /**
     * 时间转换成时间戳 1513963072
     *
     * @param time 2017-08-10 09:37:59
     */
    public static String dateTimeToTimestamp(String time) throws ParseException {
        String times;
        // Needs seconds in the input; the result is epoch seconds in the default time zone, as
        // decimal text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(time);
        times = String.valueOf(date.getTime() / 1000);

        return times;
    }

    /**
     * 时间转换成时间戳
     */
    public static String dateToTimestamp(String time) throws ParseException {
        String times;
        // A date-only input resolves to local midnight of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(time);
        times = String.valueOf(date.getTime() / 1000);
        return times;
    }

    public static boolean deleteDirWihtFile(File dir) {
        // Deletes depth-first, because File.delete fails on a non-empty folder. The first child
        // that fails stops the walk with false, and the remaining entries stay.
        if (dir != null && dir.isDirectory()) {
            //遍历0~length-1的File，若是删除失败返回false。
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDirWihtFile(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // null counts as nothing to delete; a plain file skips the loop and is deleted directly.
        if (dir == null) {
            return true;
        } else {
            return dir.delete();
        }
    }

    public static void logError(String key, String value) {
        if (isPrintLog) {
            Log.e("shadowTAG", key + "---->" + value);
        }
    }

    /**
     * Does the same seconds-to-text conversion as formatEpochSeconds.
     */
    public static String formatEpoch(long startTimestampStr, String dateTimeFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
        Date date = new Date(startTimestampStr * 1000);
        return simpleDateFormat.format(date);
    }

    /**
     * SD卡或内置存储卡的文件目录
     */
    public static File getAppDirectory() {
        StringBuilder sb = new StringBuilder();
        // Uses the external storage root when it is mounted, otherwise the app cache folder from
        // x.app(). The doubled separator from File.separator plus "/galsavel/" is collapsed by
        // File.
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append("/galsavel/");
        } else {
            sb.append(x.app().getCacheDir().getAbsolutePath());
        }
        File cacheFile = new File(sb.toString());
        // Creates any missing folders, parents included, before returning.
        if (!cacheFile.exists() || !cacheFile.isDirectory()) {
            cacheFile.mkdirs();
        }
        return cacheFile;
    }

    /**
     * 取得下载缓存目录
     */
    public static File getDownloadDirectory() {
        StringBuilder sb = new StringBuilder();
        //有SD卡用SD卡，没有用内置存储卡
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append("/galsavel/");
            sb.append("download");
        } else {
            sb.append(x.app().getCacheDir().getAbsolutePath());
            sb.append(File.separator);
            sb.append("download");
        }
        File cacheFile = new File(sb.toString());
        if (!cacheFile.exists() || !cacheFile.isDirectory()) {
            cacheFile.mkdirs();
        }
        return cacheFile;
    }

    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // Sums file lengths recursively. A null listing adds nothing, so a plain file gives 0;
            // if an exception is caught, the partial sum so far is returned.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File file1 : fileList) {
                    if (file1.isDirectory()) {
                        size += getFolderSize(file1);
                    } else {
                        size += file1.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /** Under 1 KB reads "0KB", the label the settings screen treats as no cache. */
    public static String formatFileSize(double fileS) {
        // Each step divides by 1024 and reports the first unit whose value is below 1, rounded
        // half up to two decimals. For example, 1536 bytes is 1.5 KB, shown as "1.50K".
        double kiloByte = fileS / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the shortest decimal form, so rounding works on the printed
            // value.
            BigDecimal numberOfKiloBytes = new BigDecimal(Double.toString(kiloByte));
            return numberOfKiloBytes.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal numberOfMegaBytes = new BigDecimal(Double.toString(megaByte));
            return numberOfMegaBytes.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal numberOfGigaBytes = new BigDecimal(Double.toString(gigaByte));
            return numberOfGigaBytes.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        // The terabyte branch uses the BigDecimal(double) constructor, so it rounds the exact
        // binary value.
        BigDecimal numberOfTeraBytes = new BigDecimal(teraBytes);
        return numberOfTeraBytes.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }

    /**
     * 格式化时间
     *
     * @param time "1503624378";
     */
    public static String formatTimeAgo(String time) {
        //注册时间处理
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //每次用户操作的时间
        Date curDate = new Date(System.currentTimeMillis());
        // Both times are formatted and parsed again at seconds precision, which drops the current
        // time's milliseconds before subtracting.
        String curDate_s = sdf.format(curDate);
        //用户上次操作时间
        String regtime = sdf.format(Long.parseLong(time) * 1000);
        Date reg_date = null;
        try {
            curDate = sdf.parse(curDate_s);
            reg_date = sdf.parse(regtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 时间差秒数
        int result = (int) ((curDate.getTime() - reg_date.getTime()) / 1000);
        if (result < 60) {
            return "刚刚";
        } else if (result >= 60 && result < 60 * 30) {
            return result / 60 + "分钟前";
        } else if (result >= 60 * 30 && result < 60 * 60) {
            return "半小时前";
        } else if (result >= 60 * 60 && result < 60 * 60 * 24) {
            return result / 3600 + "小时前";
        } else if (result >= 60 * 60 * 24 && result < 60 * 60 * 24 * 15) {
            return result / (3600 * 24) + "天前";
        } else if (result >= 60 * 60 * 24 * 15 && result < 60 * 60 * 24 * 30) {
            return "半个月前";
        } else if (result >= 60 * 60 * 24 * 30 && result < 60 * 60 * 24 * 30 * 6) {
            return result / (3600 * 24 * 30) + "月前";
        } else if (result >= 60 * 60 * 24 * 30 * 6 && result < 60 * 60 * 24 * 30 * 12) {
            return "半年前";
        } else if (result >= 60 * 60 * 24 * 30 * 12) {
            return result / (3600 * 24 * 30 * 12) + "年前";
        }
        // The branches above cover every int value, so no input reaches here; the compiler still
        // needs a return.
        return "";
    }

    /**
     * log
     */
    public static void logInfo(String key, String value) {
        if (isPrintLog) {
            Log.i("shadowTAG", key + "---->" + value);
        }
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network gives false; isAvailable reports that a network is
        // available, not that the internet can be reached.
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static void sendLoginStateBroadcast() {
        Intent intents = new Intent();
        // Carries only the action, with no extras, and is sent from the application context.
        intents.setAction("com.galsavel.gameapp.LOGIN_STATE");
        AppContextHolder.getAppContext().sendBroadcast(intents);
    }


    /**
     * 按设计稿尺寸修改 Activity 的显示密度
     * density：用来绘制UI的逻辑密度。可知dpi与密度（density）的对应关系密度（density） = dpi / 160
     * scaledDensity： 显示字体的缩放因子
     */
    public static void adaptScreenDensity(@Nullable Activity activity, String designSizeType) {
        // Width mode fits 360 design units across the screen, and any designSizeType except
        // "height" uses it. For example, 1080 px wide gives density 3.0 and densityDpi 480.
        float targetDensity = displayMetrics.widthPixels / 360f;
        if (designSizeType.equals("height")) {
            // Height mode fits 667 design units into the screen height minus the status bar.
            targetDensity = (displayMetrics.heightPixels - statusBarHeight) / 667f;
        }
        // Keeps the user's font scale by applying the original scaledDensity-to-density ratio to
        // the new density.
        float targetScaledDensity = targetDensity * (baseScaledDensity / baseDensity);
        int targetDensityDpi = (int) (160 * targetDensity);
        // Changes the activity's display metrics in place; activity must be non-null, and the
        // static fields must already be set.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = targetDensity;
        dm.scaledDensity = targetScaledDensity;
        dm.densityDpi = targetDensityDpi;
    }

    public static SpannableString formatDiscountText(String text) {
        try {
            // Adds "折" and makes the first three characters at most 11 sp and bold. For example,
            // "8.5" becomes "8.5折" with only "8.5" styled. Any exception returns an empty
            // SpannableString.
            SpannableString spannableStringBuilder = new SpannableString(text + "折");
            int fontSizeSp = 11;
            DisplayMetrics displayMetrics = AppContextHolder.getAppContext().getResources().getDisplayMetrics();
            // Converts sp to px with +0.5 rounding: scaledDensity 3 gives 33 px.
            int textSizePx = (int) (fontSizeSp * displayMetrics.scaledDensity + 0.5f);
            // Capped at the length, so a short input such as "8" styles both characters of "8折".
            int spanEnd = Math.min(3, spannableStringBuilder.length());
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSizePx), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        } catch (Exception e) {
            logDebug("TextUtils", "工具类设置字体异常：" + e.getMessage());
            SpannableString spannableStringBuilder = new SpannableString("");
            return spannableStringBuilder;
        }
    }

    /**
     * 避免多个Toast堆积起来显示太久
     */
    public static void showToast(String text) {
        Context context = AppContextHolder.getAppContext();
        // Empty text or a missing application context is ignored.
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        if (toast == null) {
            // Created once from the application context, so it holds no Activity; later calls only
            // change the text, and the gravity is set to centre before each show.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String md5(String keyString) {
        byte[] digest;
        try {
            // Returns null only when MD5 or UTF-8 is unsupported; a null keyString throws
            // NullPointerException.
            digest = MessageDigest.getInstance("MD5").digest(keyString.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // Masks each byte to 0–255 and writes it as two lowercase hex digits, padding values below
        // 16 with "0", which gives 32 characters.
        StringBuilder hexString = new StringBuilder(digest.length * 2);
        for (byte d : digest) {
            int i = d & 255;
            if (i < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(i));
        }

        return hexString.toString();
    }

    /**
     * Warn
     */
    public static void logWarning(String measage) {
        if (isPrintLog) {
            // Always uses the fixed key "RequestParamUtil", whatever the caller.
            Log.w("shadowTAG", "RequestParamUtil" + "---->" + measage);
        }
    }

    public static boolean isEmptyText(CharSequence text) {
        // Empty means null or zero length; text of only spaces counts as non-empty.
        return text == null || 0 == text.length();
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return !isEmptyText(text);
    }

    public static boolean isListNotEmpty(List list) {
        // The raw List type accepts lists of any element type.
        return list != null && list.size() > 0;
    }
}
