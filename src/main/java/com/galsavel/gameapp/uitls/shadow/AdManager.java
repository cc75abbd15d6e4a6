/*
 * Fetches a popup ad and a splash ad from the server. The popup is kept in a lazily created
 * singleton and the splash JSON in shared preferences. initInsert must run before
 * CheckAndShowInsert can find anything; the popup then shows once, on the first page whose type
 * matches, queued through DialogStack, and a tap routes by jump type to a game page, a web page or
 * an in-app target. getSplash2Cash stores or clears the splash JSON and downloads its image into
 * the app's external pictures folder, named by ad id, where getSplashImage and AnalysisSplashAd
 * later look for it.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.entity.InsertAdInfo;
import com.galsavel.gameapp.entity.SplashInfo;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.web.PlugInScreenH5Activity;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.Utils;
import com.galsavel.gameapp.uitls.shadow.http.BaseCallBack;
import com.galsavel.gameapp.uitls.shadow.http.HttpCallBackInterface;
import com.galsavel.gameapp.uitls.shadow.http.HttpUrl;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AdManager {
    public static final String TAG = "AdManager";
    //闪屏信息sp
    public static final String SPLASH_CASH_SP = "splash_cash_sp";
    /**
     * Created on the first getInstance call; insertInfo and isInsertShow live on it.
     */
    public static AdManager manager;
    //弹窗广告相关
    public static final int INSERT_TYPE_MAIN = 1;
    public static final int INSERT_TYPE_RECOMMEND = 2;
    public static final int INSERT_TYPE_SHOP = 3;
    public static final int INSERT_TYPE_MINE = 4;
    /**
     * Values of getJump_type() that showInsert routes on; the ad's url then holds a game id, a web
     * address or an in-app code.
     */
    public static final int JUMP_GAME = 1;
    public static final int JUMP_WEB = 2;
    public static final int JUMP_APP = 3;
    /**
     * Null until a successful getInsertAd response is parsed.
     */
    private InsertAdInfo insertInfo;

    /**
     * Set when the popup is shown and not reset here, so the popup shows at most once per
     * AdManager instance.
     */
    private boolean isInsertShow = false;

    public static AdManager getInstance() {
        if (OtherUtils.isEmpty(manager)) {
            manager = new AdManager();
        }
        return manager;
    }

    public static void initInsert() {
        // The callback runs only on a code 200 response, so a failed request leaves insertInfo
        // unchanged.
        getInsertAd(add -> getInstance().insertInfo = add);
    }

    public static void CheckAndShowInsert(Activity activity, int type) {
        if (OtherUtils.isEmpty(getInstance().insertInfo)) {
            return;
        }
        if (getInstance().isInsertShow) {
            return;
        }
        // Example: with a stored type of 3, only a call with INSERT_TYPE_SHOP shows it. The flag
        // is set before showing, so a second matching page is skipped.
        if (type == getInstance().insertInfo.getType()) {
            getInstance().isInsertShow = true;
            showInsert(activity, getInstance().insertInfo);
        }
    }

    public static void showInsert(Activity activity, InsertAdInfo info) {
        View view = View.inflate(activity, R.layout.dialog_ad_insert, null);
        // Passes false, so the dialog stays cancelable. It is not shown here; DialogStack.Push at
        // the end queues it and shows it only if no other queued dialog is visible.
        Dialog dialog = DialogUtils.show(activity, view, false);
        ImageView background_iv = (ImageView) ViewUtils.find(view, R.id.background_iv);
        ImageView close_iv = (ImageView) ViewUtils.find(view, R.id.close_iv);
        GlideUtils.loadImage(info.getImage(), background_iv);
        close_iv.setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed before routing; an unknown jump type only closes it.
        background_iv.setOnClickListener(v -> {
            dialog.dismiss();
            if (info.getJump_type() == JUMP_GAME) {
                gotoGame(activity, info.getUrl());
            } else if (info.getJump_type() == JUMP_WEB) {
                gotoWeb(activity, info.getUrl());
            } else if (info.getJump_type() == JUMP_APP) {
                //app内跳转逻辑
                gotoApp(activity, info.getUrl());
            }
        });
        DialogStack.Push(dialog);
    }

    public static void gotoGame(Activity activity, String game_id) {
        if (!OtherUtils.isEmpty(game_id)) {
            // No NEW_TASK flag is added because an Activity context starts it; an empty id opens
            // nothing.
            Intent in = new Intent(activity, GameInfoActivity.class);
            in.putExtra("game_id", game_id);
            activity.startActivity(in);
        }
    }

    public static void gotoWeb(Activity activity, String url) {
        if (!OtherUtils.isEmpty(url)) {
            Intent in = new Intent(activity, PlugInScreenH5Activity.class);
            in.putExtra("url", url);
            activity.startActivity(in);
        }
    }

    /**
     * url "1" opens recharge and "2" opens share; other values do nothing. Without a token the
     * user is sent to login, and MainActivity.pendingAction records the pending target.
     */
    private static void gotoApp(Activity activity, String url) {
        // Unlike ActivityUtils, logged in here means a user with a non-empty token, so a user
        // without a token is also sent to login.
        UserInfoBean loginUser = Utils.getLoginUser();
        switch (url) {
            case "1":
                //充值
                if (loginUser != null && OtherUtils.isNotEmpty(loginUser.token)) {
                    activity.startActivity(new Intent(activity, WalletRechargeActivity.class));
                } else {
                    MainActivity.pendingAction = 1;
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                break;
            case "2":
                //分享
                if (loginUser != null && OtherUtils.isNotEmpty(loginUser.token)) {
                    activity.startActivity(new Intent(activity, AlnoNoActivity.class));
                } else {
                    MainActivity.pendingAction = 2;
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                break;
            default:
                break;
        }
    }

    public static void getInsertAd(BaseCallBack<InsertAdInfo> callBack) {
        LogUtils.d(TAG, "getInsertAd");
        // The request carries no parameters.
        HashMap<String, String> maps = new HashMap<>();
        HttpUrl.Post(NetRequestURL.AD_INSERT, new HttpCallBackInterface() {
            @Override
            public void onSuccess(String body) {
                try {
                    LogUtils.d(TAG, "getInsertAd:" + body);
                    JSONObject result = new JSONObject(body);
                    // Non-200 codes and failures are only logged and JSON errors printed, so
                    // callBack is called only with parsed data.
                    if (result.optInt("code") == 200) {
                        InsertAdInfo info = InsertAdInfo.getData(result.optJSONObject("data"));
                        callBack.on(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.d(TAG, "getInsertAd:onFailure-->" + error);
            }
        }, maps);
    }

    public static void getSplash2Cash(Context context) {
        LogUtils.d(TAG, "getSplash2Cash");
        HashMap<String, String> maps = new HashMap<>();
        HttpUrl.Post(NetRequestURL.AD_SPLASH, new HttpCallBackInterface() {
            @Override
            public void onSuccess(String body) {
                try {
                    LogUtils.d(TAG, "AD_SPLASH:" + body);
                    JSONObject result = new JSONObject(body);
                    // Any outcome other than a present data object stores an empty string, so a
                    // stale splash from an earlier run is cleared.
                    if (result.optInt("code") == 200) {
                        JSONObject ad_data = result.optJSONObject("data");
                        if (!OtherUtils.isEmpty(ad_data)) {
                            // The raw JSON is cached first; then the image download starts if the
                            // file for this ad id is not on disk yet.
                            setSplashCashSp(ad_data.toString());
                            SplashInfo info = SplashInfo.setData(ad_data);
                            AnalysisSplashAd(context, info, false);
                        } else {
                            setSplashCashSp("");
                        }
                    } else {
                        setSplashCashSp("");
                    }
                } catch (JSONException e) {
                    setSplashCashSp("");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                setSplashCashSp("");
            }
        }, maps);
    }

    /**
     * Looks for the image file named by the ad id; for example, id 12 gives the file "12" in the
     * pictures folder. With isOld it returns that file, or null if it is missing. Otherwise it
     * starts a download when the file is missing and always returns null.
     */
    public static File AnalysisSplashAd(Context context, SplashInfo info, boolean isOld) {
        LogUtils.d(TAG, "AnalysisSplashAd");
        File img = getSplashImage(context, info.getId() + "");
        if (isOld) {
            //如果要返回旧图片
            return img;
        }
        if (OtherUtils.isEmpty(img) || !img.exists()) {
            downImage(context, info.getImage(), info.getId() + "");
        }
        return null;
    }

    public static String getSplashCash() {
        // Returns what setSplashCashSp last stored; an empty string means no splash is cached.
        return SharedPreferencesUtils.getStringDate(SPLASH_CASH_SP);
    }

    public static void setSplashCashSp(String data) {
        LogUtils.d(TAG, "setSplashCashSp");
        SharedPreferencesUtils.setStringDate(SPLASH_CASH_SP, data);
    }

    public static File getSplashImage(Context context, String name) {
        // Null when external storage is unavailable, and then no image is found.
        File adDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!OtherUtils.isEmpty(adDir)) {
            File ad = new File(adDir, name);
            if (ad.exists()) {
                LogUtils.d("ADLoad", "hasImage");
                return ad;
            } else {
                LogUtils.d("ADLoad", "Image is miss");
                return null;
            }
        } else {
            return null;
        }
    }

    private static void downImage(Context context, String url, String adid) {
        File adDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        LogUtils.d("ADLoad", "downImage");
        RequestParams params = new RequestParams(url);//创建下载请求
        params.setAutoResume(true);//设置是否在下载是自动断点续传
        // Without an external folder no download is made. Otherwise the file goes to
        // <folder>/<adid>, the same path that getSplashImage checks.
        if (OtherUtils.isNotEmpty(adDir)) {
            params.setSaveFilePath(adDir.getAbsolutePath() + File.separator + adid);
            x.http().get(params, new Callback.CacheCallback<File>() {
                @Override
                public boolean onCache(File file) {
                    LogUtils.d("ADLoad", "onCache");
                    return false;
                }

                @Override
                public void onSuccess(File file) {
                    LogUtils.d("ADLoad", "闪屏缓存完成:onSuccess" + adid);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    LogUtils.d("ADLoad", "闪屏缓存失败:onError" + adid);
                }

                @Override
                public void onCancelled(CancelledException e) {
                    LogUtils.d("ADLoad", "onCancelled");
                }

                @Override
                public void onFinished() {
                    LogUtils.d("ADLoad", "onFinished");
                }
            });
        }
    }
}
