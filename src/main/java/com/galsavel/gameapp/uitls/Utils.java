/*
 * Static helpers used across the app: dp, sp and px conversion, format checks for passwords,
 * accounts, phone numbers, ID numbers and names, APK install and app launch intents, keyboard show
 * and hide, and formatting of speeds, sizes, times and decimals. The login user is the first
 * UserInfoBean row read through DatabaseHolder, and modifyMoneyCardState writes that row back
 * after changing is_app_card. Authorization results go to a caller as a broadcast on the action
 * '<own package>.authorization', or, when the caller is an https address, as a VIEW intent with
 * token and game data appended. The click throttle and the speed fields are static state shared by
 * every caller. The channel ids are read through a lazily cached ChannelManager and fall back to
 * "0" when empty.
 */
package com.galsavel.gameapp.uitls;
import app.util2.DatabaseHolder;

import app.channel.ChannelManager;
import app.util2.CommonUtils;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavel.gameapp.AppContext;
import app.util2.AppContextHolder;
import app.util2.AuthUtils;
import model.SdkUserInfoBean;
import com.galsavel.gameapp.bean.UserInfoBean;
import app.http2.AppConfig;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 工具类
 */

public class Utils {
    /**
     * 上次点击时间
     */
    private static long lastClickTime;
    /**
     * Cached ChannelManager, fetched on first use by getPromoteId or getMpId and reused after
     * that.
     */
    private static ChannelManager fileUtils;
    public static Context getContext() {
        // Delegates to AppContextHolder; this class stores no Context of its own.
        return AppContextHolder.getAppContext();
    }

    public static int dip2px(int dpValue) {
        // Uses the density of the xUtils application (x.app()), so no Context parameter is needed.
        float scale = x.app().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28px. For negative input the cast truncates toward zero, so
        // -10dp gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机分辨率从 DP单位 转成为 PX(像素)
     */
    public static int dpToPixel(Context context, int dp) {
        // 如果不为负数，才做dip转pix，否则原值传递
        if (dp >= 0) {
            // 根据手机分辨率将dp转为px
            float scale = context.getResources().getDisplayMetrics().density;
            // Math.round rounds halves up: 3dp at density 1.5 is 4.5, which becomes 5px.
            return Math.round(dp * scale);
        } else {
            // 不做转换
            return dp;
        }
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the result changes when that
        // setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // 42px at scaledDensity 3.0 gives 14 + 0.5, which the cast truncates to 14sp.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // 14sp at scaledDensity 3.3 gives 46.2 + 0.5 = 46.7, which the cast truncates to 46px.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 双击间隔时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;


    /**
     * 防止双击事件
     *
     * @return 距上次点击已超过间隔时间时为true
     */

    public static boolean isFastClick() {

        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;

        // lastClickTime starts at 0, so the first call returns true. Because the field is static,
        // one accepted click blocks every other caller for 1000 ms too.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }
        // Updated on every call, refused ones included, so tapping at 600 ms gaps after an
        // accepted click keeps returning false until a full 1000 ms passes with no call.
        lastClickTime = currentTime;

        return isAllowClick;
    }

    /**
     * 验证密码
     *
     * @param password
     * @return
     */
    public static boolean verifyPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // A letter first, then 5 to 17 of letters, digits or underscore, so 6 to 18 characters in
        // all: 'a12345' passes, while '1abcde' and 'a1234' fail.
        return password.matches("^[a-zA-Z]\\w{5,17}$");
    }
    /**
     * 判断是否是正确的账号格式
     * 5-19位字母、数字、下划线或横线，下划线不能开头
     *
     * @param account
     * @return
     */
    public static boolean verifyAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        // The lookahead (?!_) rejects only a leading underscore; a leading hyphen is allowed, so
        // '-abcd' passes and '_abcd' fails.
        return account.matches("^(?!_)[a-zA-Z0-9_-]{5,19}$");
    }


    /**
     * 验证手机号码是否正确
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // matches needs the whole string: exactly 11 digits, a 1, then a digit from 1 to 9, then
        // nine digits. '13812345678' passes and '10812345678' fails on its second digit; spaces or
        // a country-code prefix also fail.
        return mobiles.matches("[1]" +
                "[" + "123456789" + "]" +
                "\\d{9}");
    }

    /**
     * 验证身份证格式是否正确
     *
     * @param Id
     * @return
     */
    public static boolean isLegalId(String Id) {
        // Only the shape is checked: 15 digits, or 17 digits followed by a digit or X. Uppercasing
        // first lets a trailing lowercase x pass. There is no checksum or date check, and a null
        // Id throws NullPointerException rather than returning false.
        String InputId = Id.toUpperCase();
        if (InputId.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        }
        return false;
    }

    /**
     * 判断姓名是否正确
     *
     * @param name
     * @return
     */
    public static boolean isLegalName(String name) {
        // Characters must lie in U+4E00 to U+9FA5. When a dot (· or •) is present, exactly one dot
        // must sit between two non-empty runs of such characters, so a leading dot or two dots
        // fail. Null input throws.
        if (name.contains("·") || (name.contains("•"))) {
            // 可能是少数民族
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                //证明是少数名族
                return true;
            }
            return false;
        } else {
            if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
                // 验证正常用户
                return true;
            }
            return false;
        }
    }

    /**
     * 加密工具类
     *
     * @param srcStr  需要加密的源字符
     * @param prefixN 标识前多少位不用*替换，sufixN标识后多少位不用*替换 ，剩下的全部用*替换
     *                例如前3位和后4位不用*替换，
     *                入参为prefixN=3，sufixN=4
     * @param sufixN  后多少位不用*替换
     * @return
     */
    public static String getEncryptCode(String srcStr, int prefixN, int sufixN) {
        // Example '13812345678' with prefixN 3 and sufixN 4: starsN is 4 and the regex becomes
        // (\w{3})(\w{4})(\w{4}).
        int starsN = srcStr.length() - prefixN - sufixN;

        String regex = String.format("(\\w{%d})(\\w{%d})(\\w{%d})", prefixN, starsN, sufixN);
        // Keeps only group 2 ('1234') and turns each of its characters into '*', giving '****'.
        String stars = srcStr.replaceAll(regex, "$2").replaceAll("\\w", "*");
        // Rebuilds the string as group 1 + stars + group 3, giving '138****5678'. Because the
        // three group sizes add up to the full length, only a whole-string match works. Any
        // non-word character in srcStr prevents a match and the string comes back unchanged.
        return srcStr.replaceAll(regex, String.format("$1%s$3", stars));
    }

    /**
     * 状态栏高度
     *
     * @return
     */
    public static int getStatusHeight(Activity activity) {
        int statusHeight = 0;
        Rect localRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        statusHeight = localRect.top;
        // The top of the visible frame is 0 before layout or in full screen. Only then does the
        // code use reflection on the platform's internal R$dimen class to read the
        // status_bar_height resource id and resolve it to pixels. Every reflection failure is
        // printed and leaves 0.
        if (0 == statusHeight) {
            Class<?> localClass;
            try {
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int resId = Integer.parseInt(localClass.getField("status_bar_height")
                        .get(localObject).toString());
                statusHeight = activity.getResources().getDimensionPixelSize(resId);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }
    public static String getSpeed(long start,long end) {
        // end minus start is treated as the byte count for one sample, so the text is per second
        // only when the samples are one second apart. "#.##" keeps at most two decimals and drops
        // trailing zeros.
        DecimalFormat df = new DecimalFormat("#.##");
        //计算下载速度，单位kb/s
        float speedKb = (end-start)/1024f;
        // 3,670,016 bytes is 3584 kb, which is above 1024, so the result is 3.5M/s. 512,000 bytes
        // gives 500kb/s.
        if (speedKb>1024){
            float speedM = speedKb/1024;
            return df.format(speedM)+"M/s";
        }
        return df.format(speedKb)+"kb/s";
    }
    public static void installApp(Context context,File file){
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(Build.VERSION.SDK_INT>=24){
            Uri uri = FileProvider.getUriForFile(context,"com.galsavel.gameapp.fileProvider", file);
            // Lets the package installer read the content Uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        }else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 安装APK文件
     *
     * @param path 安装文件的路径
     */
    public static void installAPK(Context mContext, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Same flow as installApp, but takes a path. NEW_TASK lets a non-Activity context start
        // the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //7.0为provider 7.0以下为file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mContext, "com.galsavel.gameapp.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * 设置权限
     *
     * @param path
     */
    private static void setPermission(String path) {
        String command = "chmod 777 " + path;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    public static String GetPackageName(Context context, String filePath) {
        // Parses the APK on disk without installing it. An unparsable archive gives an empty
        // string, not null.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return "";
    }
    /**
     * 通过包名判断app是否在手机上安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true：安装，false：未安装
     */
    public static boolean isInstall(Context context, String packageName) {
        // Starts from true and becomes false only when getPackageInfo throws, as it does for an
        // absent package. Null or empty names return false before the lookup. On API 30 and later,
        // package-visibility rules can make an installed app look absent unless it is declared in
        // the manifest's queries.
        boolean install = true;
        try {
            if (packageName == null || "".equals(packageName)) {
                return false;
            }
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            install = false;
        }
        return install;
    }


    /**
     * 通过包名打开app
     *
     * @param context
     * @param packageName
     */
    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a package that is missing or has no launcher
        // activity, and startActivity is then called with that null.
        Intent app = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(app);
    }


    /**
     * 获取登录用户
     *
     * @return
     */
    public static UserInfoBean getLoginUser() {
        try {
            // The user table is treated as holding the logged-in user in its first row. An empty
            // table, a null list or any database error gives null, which ZanUtils takes to mean no
            // one is logged in.
            List<UserInfoBean> users = DatabaseHolder.getDatabase().findAll(UserInfoBean.class);
            if (users != null && users.size() > 0) {
                return users.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 修改登录用户的卡状态并保存
     *
     * @param card_state 状态卡 是否有效 true:有效，false:无效
     */
    public static void modifyMoneyCardState(boolean card_state) {
        try {
            UserInfoBean user = getLoginUser();
            // Nothing is written when no user is logged in. Otherwise is_app_card stores the flag
            // as 1 or 0, and saveOrUpdate writes the same row back.
            if (user != null && DatabaseHolder.getDatabase() != null) {
                user.is_app_card = card_state ? 1 : 0;
                DatabaseHolder.getDatabase().saveOrUpdate(user);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveMoneyCardValidState(Context context, boolean state) {
        // Uses its own private file 'money_card_valid' with key 'state'. apply writes
        // asynchronously, and getMoneyCardValidState reads the same file and key, defaulting to
        // false.
        context.getSharedPreferences("money_card_valid", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("state", state)
                .apply();
    }

    public static boolean getMoneyCardValidState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("money_card_valid", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("state", false);
        }
        return false;
    }

    /**
     * 删除文件
     *
     * @param name 名称
     */
    public static void rmoveFile(String name) {
        // name is given without the extension; the target is <download directory>/<name>.apk. The
        // delete result is not checked.
        File f = new File(CommonUtils.getDownloadDirectory().getAbsolutePath(), name + ".apk");
        if (f.exists()) {
            f.delete();
        }
    }


    /**
     * Static scratch values written by getSpent and shared by all of its callers.
     */
    private static long diffBytes;
    private static long speedKb;
    /**
     * kb计算
     * @param start
     * @param end
     * @return
     */
    public static String getSpent(long start, long end) {
        diffBytes = end - start;
        speedKb = diffBytes / 1024;
        // Integer form of getSpeed, where each division truncates. 1,572,864 bytes is 1536 kb,
        // shown as 1M/s with the 0.5 dropped. 1,048,576 bytes is exactly 1024 kb, which is not
        // above 1024, so it shows 1024kb/s.
        if (speedKb > 1024) {
            long speedM = speedKb / 1024;
            return speedM + "M/s";
        }
        return speedKb + "kb/s";
    }
    public static String getSize(long usedSize, long totalSize) {
        // Formats both byte counts with CleanMessageUtil.getFormatSize and joins them as
        // 'used/total'.
        return CleanMessageUtil.getFormatSize(usedSize) + "/" + CleanMessageUtil.getFormatSize(totalSize);
    }

    //图片转base64字符串
    public static String imageToBase642(String path) {
        String base64Str = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            // The buffer is sized from available(), which for a FileInputStream is the number of
            // bytes left in the file.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            // Base64.DEFAULT wraps the output with line breaks. Returns null for an empty path or
            // on an IOException.
            base64Str = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64Str;
    }

    /**
     * 获取当前时间,传入要得到的时间格式
     * @param time 时间格式
     *             yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getCurrentTime(String time){
        // time is a SimpleDateFormat pattern, for example 'yyyy-MM-dd', applied in the device's
        // default locale and time zone. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(time, Locale.getDefault());
        String  timeString = format.format(new Date());
        return timeString;
    }

    /**
     * 保留两位小数 四舍五入
     * @return
     */
    public static double return2Double(String value){
        double d= Double.parseDouble(value);
        // new BigDecimal(double) keeps the exact binary value, so a half that binary can't
        // represent may round down: '2.675' parses to 2.67499999..., which gives 2.67. Non-numeric
        // text throws NumberFormatException and null throws NullPointerException.
        BigDecimal bg = new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bg.doubleValue();
    }
    /**
     * 微信是否安装
     * return 微信已安装/微信没有安装
     */
    public static boolean isWeiXinInstalled(){
        String APP_ID = AppConfig.wechatAppId;
        // Creates a fresh IWXAPI on each call with the app id from AppConfig and asks it whether
        // the client app is installed.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(AppContextHolder.getAppContext(), APP_ID, false);
        boolean installWX = msgApi.isWXAppInstalled();
        return installWX;
    }

    /**
     * 随机数
     * @return
     */
    public static int getRandom(int max){
        Random random = new Random();
        // Returns a value from 0 to max - 1. max must be positive, or nextInt throws
        // IllegalArgumentException.
        return random.nextInt(max);
    }

    /**
     * 获取焦点
     * @param editText
     */
    public static void showInput(EditText editText) {
        // Posting with a 200 ms delay runs the request on the view's UI thread after the current
        // work. Focus is requested first because showSoftInput acts on the focused view.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager input= (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                input.showSoftInput(editText,0);
            }
        }, 200);
    }

    /**
     * 隐藏键盘
     *
     * @param mContext
     */
    public static void hideInput(Activity mContext) {
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then nothing is
        // hidden.
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取验证码，自定义位数
     * @param time
     * @return
     */
    public static String getCode(int time) {
        // A time of 0 gives an empty string, and a negative time throws
        // NegativeArraySizeException.
        char[] ch = new char[time];
        for (int i = 0; i < ch.length; ) {
            // 0~123的ascii码，只取小写字母和数字
            char temp = (char) (Math.random() * 124);
            // Draws codes 0 to 123 and keeps only a-z and 0-9, which is 36 of 124 values, so each
            // kept character takes about 3.4 draws on average. i advances only on a kept
            // character.
            if (temp >= 'a' && temp <= 'z' || temp >= '0' && temp <= '9') {
                ch[i] = temp;
                i++;
            }
        }
        return new String(ch);
    }
    public static void startActivityForPackage(String packageName) {
        AuthUtils.launchApp(packageName);
    }


    public static void APPtoGrantAuthorizationSDKsuccess(Context context, String packageName, SdkUserInfoBean userInfoBean, int code, String message) {
        Intent intent = new Intent();
        // The action is built from this app's own package name, so receivers listen for
        // '<package>.authorization'.
        intent.setAction(AppContextHolder.getAppContext().getPackageName() + ".authorization");
        intent.putExtra("token", userInfoBean.sdkToken);
        intent.putExtra("app_pkg", packageName);
        intent.putExtra("username", userInfoBean.username);
        intent.putExtra("nickname", userInfoBean.nickname);
        intent.putExtra("portrait", userInfoBean.portrait);
        intent.putExtra("idcard", userInfoBean.idcard);
        intent.putExtra("mobile", userInfoBean.mobile);
        intent.putExtra("score", userInfoBean.score);
        intent.putExtra("email", userInfoBean.email);
        intent.putExtra("expires_in", userInfoBean.expiresIn);
        intent.putExtra("code", code);
        intent.putExtra("msg", message);
        intent.putExtra("game_id", userInfoBean.gameId);
        intent.putExtra("game_icon", userInfoBean.gameIcon);
        // An https caller is a return address. token, game_id and game_icon are appended with '&',
        // so that address must already carry a query string, and it is opened with ACTION_VIEW.
        if (packageName.startsWith("https://")) {

            String url = packageName + "&token=" + userInfoBean.sdkToken + "&game_id=" + userInfoBean.gameId + "&game_icon=" + userInfoBean.gameIcon;
            Uri uri = Uri.parse(url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent1);
        } else {
            // The target app is launched first, and the broadcast is then limited to that package
            // by setPackage.
            startActivityForPackage(packageName);
            intent.setPackage(packageName);
            context.sendBroadcast(intent);
        }

    }

    public static void APPtoGrantAuthorizationSDKfail(Context context,String packageName,int code,String message) {
            Intent intent = new Intent();
            intent.setAction(AppContextHolder.getAppContext().getPackageName() + ".authorization");
            // Every user field is sent empty or 0, so receivers see the same keys as on success.
            intent.putExtra("token", "");
            intent.putExtra("app_pkg", packageName);
            intent.putExtra("username", "");
            intent.putExtra("nickname", "");
            intent.putExtra("portrait", "");
            intent.putExtra("idcard", "");
            intent.putExtra("mobile", "");
            intent.putExtra("score", 0);
            intent.putExtra("email", "");
            intent.putExtra("expires_in", 0);
            intent.putExtra("game_id", 0);
            intent.putExtra("game_icon", "");
            intent.putExtra("code", code);
            intent.putExtra("msg", message);
            if (packageName.startsWith("https://")){
                String url = packageName + "&token=" + "" + "&game_id=" + "" + "&game_icon=" +"";
                Uri uri = Uri.parse(url);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent1);
            }else {
                startActivityForPackage(packageName);
                // The broadcast here carries no setPackage, so it is not limited to packageName.
                context.sendBroadcast(intent);
            }

    }

    public static void backClient(Context context, String packageName) {
        // 'web' and 'online' mark callers with no app to return to, so the screen just closes; any
        // other value is relaunched as a package first. context must be an Activity, or the cast
        // throws ClassCastException.
        if ("web".equals(packageName)) {
            ((Activity) context).finish();
        } else if ("online".equals(packageName)) {
            ((Activity) context).finish();
        } else {
            startActivityForPackage(packageName);
            ((Activity) context).finish();
        }
    }

    public static boolean isExistMainActivity(Context context,Class<?> cls) {
    boolean isExist = false;

    //意图
    Intent intent = new Intent(context,cls);
    // A null result means cls does not resolve to an activity, and the answer is false.
    ComponentName cn = intent.resolveActivity(context.getPackageManager());
    if (cn != null) {
        //任务栈
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads up to 10 tasks. Since API 21 this call returns only the caller's own tasks, so the
        // check asks whether cls is the root of one of this app's tasks. An empty list throws at
        // get(0) below.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(10);
        //  最近开启的页面
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
       int size = runningTasks.get(0).numActivities;

        //遍历栈集合
        for (ActivityManager.RunningTaskInfo task : runningTasks) {
            if (task.baseActivity.equals(cn)) {
                isExist = true;
                break;
            }
        }
    }
    return isExist;
}
    /**
     * 返回一个布尔值指示一个包名程序是否安装
     *
     * @param packageName 包名
     * @return true if the package is already installed
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        // Same answer as isInstall, but found by scanning every visible package instead of looking
        // one up directly.
        if (packageName == null || "".equals(packageName))
            return false;
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packages = manager.getInstalledPackages(0);
        if (packages == null || packages.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packages.size(); i++) {
            String pkg = packages.get(i).packageName;
            if (packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭键盘
     *
     * @param editText
     */
    public static void closeInputMethod(EditText editText) {

        // Uses the application context's InputMethodManager. Flag 2 is HIDE_NOT_ALWAYS, so a
        // keyboard the user opened explicitly stays up.
        InputMethodManager keyboard = (InputMethodManager) AppContextHolder.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if ( keyboard.isActive() ) {
            keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 2);
        }
    }
    /**
     * 结束所有后台进程
     */
    public static void killAppProcess(Context context) {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            // Only processes running under this app's uid can be killed, so this loop ends the
            // app's other processes.
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());

        // Runs only if killing its own pid has not already ended the process.
        System.exit(0);

    }

    /**
     * 获取推广id
     * @return
     */
    public static String getPromoteId() {
        // An empty or missing promote id becomes the string "0".
        if(fileUtils == null){
            fileUtils = ChannelManager.getInstance();
        }
        String promoteId = fileUtils.getPromoteId();
        if (OtherUtils.isEmpty(promoteId)) {
            promoteId = "0";
        }
        return promoteId;
    }

    /**
     * 获取渠道id
     * @return
     */
    public static String getMpId() {
        // Same lazy lookup and "0" fallback as getPromoteId, for the mp id.
        if(fileUtils == null){
            fileUtils = ChannelManager.getInstance();
        }

        String mpId = fileUtils.getMpId();
        if (OtherUtils.isEmpty(mpId)) {
            mpId = "0";
        }
        return mpId;
    }

}
