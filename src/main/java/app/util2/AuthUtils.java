package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.MainActivity;

import java.math.BigDecimal;
import java.util.List;

import model.SdkUserInfoBean;
import model.UserInfo;

import org.xutils.ex.DbException;
import org.xutils.x;

public final class AuthUtils {

    /**
     * 返回授权消息
     */
    public static void sendAuthorizationError(Context context, String app_pkg, int status, String msg) {
        // Brings the target app forward before anything is sent; launchApp does nothing when no
        // launch intent resolves for app_pkg.
        launchApp(app_pkg);
        Intent intent = new Intent();
        // The action is prefixed with this app's own package name, so receivers must listen for
        // "<this package>.authorization".
        intent.setAction(context.getPackageName() + ".authorization");
        // On error every user field is blank or zero, so a receiver finds the same extra keys as
        // on success and reads the outcome from code and msg.
        intent.putExtra("token", "");
        intent.putExtra("app_pkg", app_pkg);
        intent.putExtra("username", "");
        intent.putExtra("nickname", "");
        intent.putExtra("portrait", "");
        intent.putExtra("idcard", "");
        intent.putExtra("mobile", "");
        intent.putExtra("score", 0);
        intent.putExtra("email", "");
        intent.putExtra("expires_in", 0);//过期时间
        intent.putExtra("game_id", 0);
        intent.putExtra("game_icon", "");
        intent.putExtra("code", status);
        intent.putExtra("msg", msg);

        //此处执行目标网址返回网址
        if (app_pkg.startsWith("https://")) {
            Uri dialUri = Uri.parse(app_pkg + "&token=" + "" + "&game_id=" + "" + "&game_icon=" + "");
            context.startActivity(new Intent(Intent.ACTION_VIEW, dialUri));
        } else {
            // No package is set on this intent, so delivery depends only on the action.
            context.sendBroadcast(intent);
        }
    }

    /**
     * 可返回任意页面
     *
     * @param app_pkg 返回包名,执行跳转
     * @param status  状态码
     * @param msg     消息
     */
    public static void sendAuthorizationResult(Context context, String app_pkg, SdkUserInfoBean sdkUserInfo, int status, String msg) {
        // sdkUserInfo must be non-null, since each of its fields is read at once; the extra keys
        // match sendAuthorizationError.
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".authorization");
        intent.putExtra("token", sdkUserInfo.sdkToken);
        intent.putExtra("app_pkg", app_pkg);//返回包名
        intent.putExtra("username", sdkUserInfo.username);
        intent.putExtra("nickname", sdkUserInfo.nickname);//昵称
        intent.putExtra("portrait", sdkUserInfo.portrait);//头像
        intent.putExtra("idcard", sdkUserInfo.idcard);
        intent.putExtra("mobile", sdkUserInfo.mobile);
        intent.putExtra("score", sdkUserInfo.score);
        intent.putExtra("email", sdkUserInfo.email);
        intent.putExtra("expires_in", sdkUserInfo.expiresIn);//过期时间
        intent.putExtra("code", status);
        intent.putExtra("msg", msg);
        intent.putExtra("game_id", sdkUserInfo.gameId);
        intent.putExtra("game_icon", sdkUserInfo.gameIcon);
        //此处执行目标网址返回网址
        if (app_pkg.startsWith("https://")) {
            // Only the token, game id and icon travel in the URL; the other profile fields reach
            // only broadcast receivers.
            Uri dialUri = Uri.parse(app_pkg + "&token=" + sdkUserInfo.sdkToken + "&game_id=" + sdkUserInfo.gameId + "&game_icon=" + sdkUserInfo.gameIcon);
            context.startActivity(new Intent(Intent.ACTION_VIEW, dialUri));
        } else {//跳转至外部app页面
            // The target app is launched first, then setPackage limits the broadcast to that
            // package.
            launchApp(app_pkg);
            intent.setPackage(app_pkg);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 授权登录返回指定app的activity
     */
    public static void finishAuthPage(Context context, String app_pkg) {
        // "web" and "online" only close the page; any other value is treated as a package to
        // relaunch before finishing. context must be an Activity, or the cast throws
        // ClassCastException.
        if ("web".equals(app_pkg)) {
            ((Activity) context).finish();
        } else if ("online".equals(app_pkg)) {
            ((Activity) context).finish();
        } else {
            //启动返回app
            launchApp(app_pkg);
            ((Activity) context).finish();
        }
    }

    /**
     * 判断app是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Null or empty names return false before the PackageManager is queried.
        if (null == packageName || packageName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic package info only; the list is scanned linearly for an exact
        // packageName match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (null == pinfo || pinfo.isEmpty()) {
            return false;
        }
        for (int i = 0; i < pinfo.size(); i++) {
            if (packageName.equals(pinfo.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    public static int getDefaultPaddingPx() {
        // Converts 4 dp to pixels with +0.5 rounding. For example, density 2.75 gives 11.5, which
        // truncates to 11.
        return (int) (4 * x.app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static UserInfo getUser() {
        try {
            // The first row of the UserInfo table is taken as the current user. The result is null
            // when the table is empty or the query throws, so callers must null-check.
            List<UserInfo> userInfos = DatabaseHolder.getDatabase().findAll(UserInfo.class);
            if (userInfos != null && userInfos.size() > 0) {
                return userInfos.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断月卡状态
     */
    public static boolean isMoneyCardValid(@NonNull Context context) {
        SharedPreferences share = context.getSharedPreferences("money_card_valid", Context.MODE_PRIVATE);
        if (share != null) {
            // Defaults to false until setMoneyCardValid has written the key.
            return share.getBoolean("state", false);
        }
        return false;
    }

    public static int dpToPx(Context context, int dp) {
        //负值原样返回
        if (dp < 0) return dp;
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * 判断是否在前台
     */
    public static boolean isMainActivityForeground(Context context) {
        // Returns true when any of up to 10 running tasks has MainActivity as its base activity,
        // meaning it sits in some task stack, not that it is visible.
        Intent intent = new Intent(context, MainActivity.class);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            ActivityManager.RunningTaskInfo taskInfo = taskInfoList.get(0);
            int i = taskInfoList.get(0).numActivities;
            for (ActivityManager.RunningTaskInfo rti : taskInfoList) {
                if (rti.baseActivity.equals(cmpName)) {
                    flag = true;    //用于判断栈里是否存在activity
                    break;
                }
            }
        }
        return flag;
    }

    public static boolean isValidPhoneNumber(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) return false;
        // Accepts eleven digits: a leading 1, a second digit from 1 to 9, then nine more.
        // String.matches needs the whole string to match, so "12345678901" passes and
        // "10234567890" fails.
        String str = "^[1][123456789]\\d{9}";
        return phoneNo.matches(str);
    }

    public static void setAppCardFlag(boolean is_app_card) {
        try {
            // The stored user row gets 1 or 0 and is saved again; nothing is written when no user
            // row exists.
            UserInfo userInfo = AuthUtils.getUser();
            if (userInfo != null) {
                if (DatabaseHolder.getDatabase() != null) {
                    userInfo.is_app_card = is_app_card ? 1 : 0;
                    DatabaseHolder.getDatabase().saveOrUpdate(userInfo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static double parseAmount(String aDouble) {
        // Rounds half up to two decimals. BigDecimal.valueOf uses the double's shortest decimal
        // text, so "2.675" gives 2.68, not 2.67. Non-numeric input throws NumberFormatException
        // and null throws NullPointerException.
        double y = Double.parseDouble(aDouble);
        BigDecimal b = BigDecimal.valueOf(y);
        double lastAf = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return lastAf;
    }

    /**
     * 设置月卡状态
     */
    public static void setMoneyCardValid(@NonNull Context context, boolean state) {
        SharedPreferences share = context.getSharedPreferences("money_card_valid", Context.MODE_PRIVATE);
        // apply writes to disk in the background, but isMoneyCardValid sees the new value at once.
        share.edit().putBoolean("state", state).apply();
    }

    public static void launchApp(String packageId) {
        Context context = AppContextHolder.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageId);
        if (intent != null) {
            intent.setPackage(null);
            // Started from the application context. This works because launch intents from
            // getLaunchIntentForPackage carry FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
        }
    }

    /**
     * Static, so one value is shared by every caller in the process; 0 means it was never set.
     */
    public static long lastSyncTime = 0;
    public static long lastClickTime = 0;

}
