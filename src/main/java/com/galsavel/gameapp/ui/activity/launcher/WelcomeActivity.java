/*
 * Splash screen that first ensures storage and phone-state permissions, then shows a cached splash
 * image if one exists, requests a fresh splash ad and counts down to MainActivity. If the
 * permissions are already held at creation, the flow starts at once. Otherwise a prompt dialog is
 * shown, and the flow starts from onGranted or on return in onRestart, with permissionGranted
 * stopping a second start. CountdownHandler drives the timing: a message's what value is the
 * seconds left, and 0 opens the main screen and finishes. onPause drops pending messages and
 * onRestart posts them again.
 */
package com.galsavel.gameapp.ui.activity.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.ads.PrefsHolder;
import app.ads.SplashAdCallback;
import app.home.Banner;
import app.http.HttpClient;
import app.image.ImageLoader;
import app.launch.WelcomeTask;
import app.util2.CommonUtils;

import com.android.basis.helper.UmengHelper;
import com.android.basis.permission.PermissionPromptDialog;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.MainActivity;

import listener.ActionClickListener;

import listeners.ViewClickListener;

import network.ApiUrls;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionManager;

public class WelcomeActivity extends AppCompatActivity implements PermissionManager.PermissionCallback {
    /**
     * Checked in onCreate and again in onRestart to decide whether the splash flow may start.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    };

    public ImageView welcomeImageView;
    public TextView skipTextView;
    public RelativeLayout bottomAdContainer;
    public boolean permissionGranted;
    /**
     * Permission results are handed to PermissionManager's shared instance, which this activity
     * registers with as its callback in onCreate.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
        map -> PermissionManager.Holder.INSTANCE.onPermissionResults(map));
    public CountdownHandler countdownHandler = new CountdownHandler(this);
    /**
     * Set true only in showSplashAd; when true the countdown starts at 3 seconds, and otherwise
     * the screen moves on after 100 ms.
     */
    public boolean adShown = false;

    @Override
    public final void onGranted() {
        if (!this.permissionGranted) {
            this.permissionGranted = true;
            this.startSplashFlow();
        }
    }

    @Override
    public final void onDenied(@NonNull final List<String> permissions) {
        final PermissionManager permissionManager = PermissionManager.Holder.INSTANCE;
        // When no rationale should be shown, a dialog explains the denial. Its action sends the
        // user to the home screen and ends the process.
        if (!permissionManager.shouldShowRationale(this, permissions)) {
            permissionManager.showPermissionDialog(this, this.getString(R.string.permissions_denied_description),
                permissions, dialog -> {
                dialog.dismiss();
                final Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            });
            this.permissionGranted = false;
        }
    }

    public final void navigateToMain() {
        CommonUtils.logDebug("WelcomeActivity", "gotoMain");
        final Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(mainIntent);
    }

    public final void startSplashFlow() {
        UmengHelper.getInstance().initUmeng();
        CommonUtils.logDebug("WelcomeActivity", "hasPermissions");
        CommonUtils.logDebug("WelcomeActivity", "initSplash");
        try {
            // The banner JSON stored by an earlier run is read; an empty default means nothing is
            // cached and no image is shown.
            final String bannerData = PrefsHolder.prefs.getString("splash_cash_sp", "");
            if (!OtherUtils.isEmpty(bannerData)) {
                final Banner banner = Banner.fromJson(new JSONObject(bannerData));
                final File imageFile = AdManager.getSplashImage(this, banner, true);
                if (!OtherUtils.isEmpty(imageFile)) {
                    showSplashAd(imageFile, banner);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonUtils.logDebug("AdManager", "getSplash2Cash");
        final Map<String, String> params = new HashMap<>();
        // A fresh splash ad is requested with no parameters; SplashAdCallback receives the
        // response.
        HttpClient.send(ApiUrls.SPLASH_AD_URL, new SplashAdCallback(this), params);
        CommonUtils.logDebug("WelcomeActivity", "Time2Mian");
        // Example with a cached ad: message 3 now shows 3 in the skip label, then 2 after 1 s, 1
        // after 2 s, and 0 after 3 s opens MainActivity. Without an ad, message 0 after 100 ms
        // opens it directly.
        if (OtherUtils.isNotEmpty(this.countdownHandler)) {
            if (this.adShown) {
                this.countdownHandler.sendEmptyMessage(3);
            } else {
                this.countdownHandler.sendEmptyMessageDelayed(0, 100L);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_welcome);
        // Registration comes before any permission request so results can reach onGranted and
        // onDenied; onDestroy unregisters it.
        PermissionManager.Holder.INSTANCE.register(this);
        this.welcomeImageView = (ImageView) this.findViewById(R.id.iv_welcome);
        this.bottomAdContainer = (RelativeLayout) this.findViewById(R.id.ad_bottom);
        this.skipTextView = (TextView) this.findViewById(R.id.splash_skip_tv);
        this.skipTextView.setOnClickListener(new ViewClickListener(this, 7));
        if (PermissionManager.Holder.INSTANCE.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            this.permissionGranted = true;
            this.startSplashFlow();
        } else {
            this.permissionGranted = false;
            final PermissionPromptDialog promptDialog = new PermissionPromptDialog();
            promptDialog.show(this.getSupportFragmentManager(), "PermissionPrompt");
            promptDialog.onRequestCallback = new WelcomeTask(this, 0);
            promptDialog.onGrantedCallback = new WelcomeTask(this, 1);
            try {
                // Only when permissions are missing, a "demoapp.tmp" entry in external storage's
                // root is deleted. Any exception is printed and ignored.
                final File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "demoapp.tmp");
                final boolean result = CommonUtils.deleteDirWihtFile(cacheFile);
                CommonUtils.logDebug("示例应用", "删除缓存文件：" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        PermissionManager.Holder.INSTANCE.unregister(this);
        // Clearing the handler makes the isNotEmpty checks in startSplashFlow and onRestart skip
        // the countdown after destruction.
        if (OtherUtils.isNotEmpty(this.countdownHandler)) {
            this.countdownHandler.removeMessages(0);
            this.countdownHandler.removeMessages(3);
            this.countdownHandler = null;
        }
        CommonUtils.logDebug("WelcomeActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        CommonUtils.logDebug("WelcomeActivity", "onPause");
        // All pending countdown messages are dropped, so the countdown stops while the screen is
        // paused. onRestart restarts the countdown, or the flow if permission was granted meanwhile.
        this.countdownHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Covers permissions granted while the screen was away; otherwise only the countdown
        // dropped in onPause is restarted.
        if (!this.permissionGranted && PermissionManager.Holder.INSTANCE.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            this.permissionGranted = true;
            this.startSplashFlow();
        } else if (this.permissionGranted && OtherUtils.isNotEmpty(this.countdownHandler)) {
            // The countdown was dropped in onPause, so it starts again here.
            if (this.adShown) {
                this.countdownHandler.sendEmptyMessage(3);
            } else {
                this.countdownHandler.sendEmptyMessageDelayed(0, 100L);
            }
        }
    }

    public final void showSplashAd(final File imageFile, final Banner bannerData) {
        // Does nothing once the activity is destroyed, so views are not touched after teardown.
        if (!this.isDestroyed()) {
            CommonUtils.logDebug("WelcomeActivity", "showAd:" + imageFile.getAbsolutePath());
            // When the cached image is shown from startSplashFlow, this flag is set before the
            // countdown is chosen, giving the 3-second count.
            this.adShown = true;
            this.skipTextView.setVisibility(View.VISIBLE);
            ImageLoader.loadFile(imageFile, this.welcomeImageView);
            this.welcomeImageView.setOnClickListener(new ActionClickListener(this, bannerData, 10));
            this.bottomAdContainer.setVisibility(View.VISIBLE);
        }
    }

    public static final class CountdownHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are pending;
         * handleMessage then does nothing.
         */
        public WeakReference<WelcomeActivity> activityRef;

        public CountdownHandler(WelcomeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            CommonUtils.logDebug("WelcomeActivity", "handleMessage:" + msg.what);
            WelcomeActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what > 0) {
                    // The label shows the seconds left, then the next message with one less is
                    // posted a second later, so the count ends at 0.
                    activity.skipTextView.setText(String.format(activity.getString(R.string.splash_ad_skip), msg.what));
                    this.sendEmptyMessageDelayed(msg.what - 1, 1000L);
                } else {
                    activity.navigateToMain();
                    activity.finish();
                }
            }

        }
    }
}
