/*
 * Fetches, caches and shows ads through one shared AdManager instance. The splash image is saved
 * in the app's external Pictures folder under a file name taken from the banner type, and xUtils
 * downloads it when it is missing. An insert ad is shown only once InsertAdCallback has stored a
 * Banner in adInfo. It is built by DialogFactory and shown through DialogQueue, so it waits behind
 * any dialog already on screen. Ad clicks are routed by openTarget by jumpType, and saveSplashCash
 * keeps the raw splash JSON in the preferences held by PrefsHolder.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import listener.AdapterClickListener;
import app.home.Banner;
import app.image.ImageLoader;
import app.listener.CancelClickListener;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.web.PlugInScreenH5Activity;

import java.io.File;
import java.util.Objects;

import app.util2.AuthUtils;
import model.UserInfo;

import org.xutils.http.RequestParams;
import org.xutils.x;

public final class AdManager {
    /**
     * Lazily created by getInstance; callers reach adInfo and adShowing only through it.
     */
    public static AdManager instance;
    /**
     * Insert ad set by InsertAdCallback on a code-200 reply; null until then.
     */
    public Banner adInfo;
    /**
     * Set to true when an insert ad is queued, so later showInsertAd calls queue no second copy.
     */
    public boolean adShowing = false;

    // Returns the cached splash image when onlyCached is set; otherwise starts a download if it is missing.
    public static File getSplashImage(Context context, Banner banner, boolean onlyCached) {
        LogUtils.d("AdManager", "AnalysisSplashAd");
        // The banner type becomes the file name, so type 3 is stored as Pictures/3 and the
        // download below writes to the same name.
        String str = "" + banner.type;
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = null;
        // getExternalFilesDir can return null when external storage is unavailable; then no cached
        // file is looked up.
        if (!CommonUtils.isEmpty(externalFilesDir)) {
            file = new File(externalFilesDir, str);
            if (file.exists()) {
                LogUtils.d("ADLoad", "hasImage");
            } else {
                LogUtils.d("ADLoad", "Image is miss");
                file = null;
            }
        }
        // With onlyCached set, the method returns at this point and never starts a network
        // request.
        if (onlyCached) {
            return file;
        }
        // When onlyCached is false the method returns null in every case, found or not; a found
        // file only skips the download.
        if (CommonUtils.isEmpty(file) || !file.exists()) {
            String imageUrl = banner.image;
            StringBuilder sb = new StringBuilder();
            sb.append(banner.type);
            sb.append("");
            String fileName = sb.toString();
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            LogUtils.d("ADLoad", "downImage");
            RequestParams requestParams = new RequestParams(imageUrl);
            // Auto-resume lets xUtils continue a partial download instead of starting over.
            requestParams.setAutoResume(true);
            // Without a Pictures folder there is no save path, so no request is sent.
            if (CommonUtils.isNotEmpty(picturesDir)) {
                requestParams.setSaveFilePath(picturesDir.getAbsolutePath() + File.separator + fileName);
                x.http().get(requestParams, new SplashImageDownloadCallback(fileName));
            }
        }
        return null;
    }

    /**
     * Shows the stored insert ad only when one exists, none is already showing, and its type
     * equals the requested type.
     */
    public static void showInsertAd(final Activity activity, int type) {
        if (!CommonUtils.isEmpty(getInstance().adInfo) && !getInstance().adShowing) {
            int adType = getInstance().adInfo.type;
            boolean matches = true;
            if (type != adType) {
                matches = false;
            }
            if (matches) {
                getInstance().adShowing = true;
                final Banner banner = getInstance().adInfo;
                View view = View.inflate(activity, R.layout.dialog_ad_insert, null);
                // Passing false keeps the dialog cancelable, so the back key closes it.
                final Dialog dialog = DialogFactory.createDialog(activity, view, false);
                ImageView adImage = (ImageView) view.findViewById(R.id.background_iv);
                View adClose = (ImageView) view.findViewById(R.id.close_iv);
                ImageLoader.loadUrl(banner.image, adImage);
                adClose.setOnClickListener(new CancelClickListener(dialog, 4));
                adImage.setOnClickListener(new AdapterClickListener(dialog, banner, activity, 4));
                // Queued rather than shown directly, so it appears only after any dialog already
                // on screen is dismissed.
                DialogQueue.enqueue(dialog);
            }
        }
    }

    /**
     * Creates the single instance on first call and returns the same one afterwards.
     */
    public static AdManager getInstance() {
        if (CommonUtils.isEmpty(instance)) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * A null or empty game id opens nothing.
     */
    public static void openGameInfo(Activity activity, String str) {
        if (!CommonUtils.isEmpty(str)) {
            Intent intent = new Intent(activity, GameInfoActivity.class);
            intent.putExtra("game_id", str);
            activity.startActivity(intent);
        }
    }

    /**
     * A null or empty url opens nothing.
     */
    public static void openWebPage(Activity activity, String str) {
        if (!CommonUtils.isEmpty(str)) {
            Intent intent = new Intent(activity, PlugInScreenH5Activity.class);
            intent.putExtra("url", str);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens what an ad names. jumpType 1 and 2 treat banner.url as a link target. For 3, url is a
     * code: "1" leads to wallet recharge and "2" to share gifts. Any other value opens nothing.
     */
    public static void openTarget(Activity activity, Banner banner) {
        int i2 = banner.jumpType;
        if (i2 == 1) {
            openGameInfo(activity, banner.url);
        } else if (i2 == 2) {
            openWebPage(activity, banner.url);
        } else if (i2 == 3) {
            String str2 = banner.url;
            UserInfo user = AuthUtils.getUser();
            // For jumpType 3 a null url throws NullPointerException here instead of silently
            // opening nothing.
            Objects.requireNonNull(str2);
            if (!str2.equals("1")) {
                if (str2.equals("2")) {
                    // Without a user or a non-empty token, pendingAction 2 is stored and the login
                    // screen opens instead, e.g. jumpType 3, url "2", no token leads to
                    // LoginVerActivity.
                    if (user == null || !app.util2.CommonUtils.isNotEmptyText(user.token)) {
                        MainActivity.pendingAction = 2;
                        activity.startActivity(new Intent(activity, LoginVerActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, AlnoNoActivity.class));
                    }
                }
            } else {
                if (user == null || !app.util2.CommonUtils.isNotEmptyText(user.token)) {
                    // Same login fallback as the share code, but it records pendingAction 1 for
                    // the recharge target.
                    MainActivity.pendingAction = 1;
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, WalletRechargeActivity.class));
                }
            }
        }
    }

    /**
     * commit writes synchronously; PrefsHolder.prefs must be assigned first or this throws
     * NullPointerException.
     */
    public static void saveSplashCash(String str) {
        LogUtils.d("AdManager", "setSplashCashSp");
        PrefsHolder.prefs.edit().putString("splash_cash_sp", str).commit();
    }
}
