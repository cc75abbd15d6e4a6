/*
 * Covers the start of the app: the permission prompt on the welcome screen, the cached splash ad
 * and its countdown, update prompts, the daily notice, the interstitial and activity popups, the
 * main tabs, and the start-up requests for pay options, ads, pings and device registration. Most
 * tests begin with startApp or launch from AppTest, then check dialogs, started intents, shared
 * preferences and static caches. Popups wait in a dialog queue, so tests that need a later popup
 * first dismiss the notice or wait for it. pings and events read back the JSON rows the backend
 * recorded, so tests can see which attribution and tab events were sent.
 */
package com.galsavel.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.basis.permission.PermissionPromptDialog;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;
import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.web.PlugInScreenH5Activity;
import com.galsavel.gameapp.ui.activity.web.X5TaskActivity;
import com.galsavel.gameapp.ui.dialog.VersionDialog;

import app.ads.AdManager;
import app.ads.DialogQueue;
import app.dialog.NoticeDialog;
import app.home.Banner;
import app.util2.AuthUtils;
import app.util2.PayItemCache;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Launch, splash, start-up popups, tabs and the background jobs that run at the start. */
public class LaunchJobsTest extends AppTest {

    /** recharge_options in the stand-in's seed. */
    private static final int RECHARGE_OPTIONS = 6;

    /**
     * Robolectric's application; its shadow grants and denies permissions and records started
     * activities.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A launch with the permissions missing, up to the prompt's request of them. */
    private WelcomeActivity launchAndRequestPermissions() {
        // Denying the permissions before launch makes the welcome screen show the prompt fragment
        // instead of moving on to main.
        shadowOf(app()).denyPermissions(WelcomeActivity.REQUIRED_PERMISSIONS);
        WelcomeActivity welcome = launch();
        PermissionPromptDialog prompt = (PermissionPromptDialog) welcome.getSupportFragmentManager().findFragmentByTag("PermissionPrompt");
        assertNotNull(prompt);
        // The list has two entries, while the request below carries three permissions, so entries
        // and permissions are not one-to-one.
        assertEquals(2, prompt.adapter.getItemCount()); // phone state, storage
        // Continuing before ticking the agreement only asks to agree.
        prompt.requireView().findViewById(R.id.permission_prompt_request).performClick();
        assertEquals("请先阅读并同意用户协议", latestToast());
        // A null last request shows that the first click only showed the toast and asked the
        // system for nothing.
        assertNull(shadowOf(welcome).getLastRequestedPermission());
        prompt.privacyPolicyCheck.performClick();
        prompt.requireView().findViewById(R.id.permission_prompt_request).performClick();
        // Once the agreement is ticked, the same button sends one request with three permissions.
        assertEquals(3, shadowOf(welcome).getLastRequestedPermission().requestedPermissions.length);
        return welcome;
    }

    @Test
    public void permissionGateGrantGoesOnToMain() {
        WelcomeActivity welcome = launchAndRequestPermissions();
        // Permissions are granted in the shadow before the result is delivered, so any check made
        // while handling the result sees them granted.
        shadowOf(app()).grantPermissions(WelcomeActivity.REQUIRED_PERMISSIONS);
        // Delivers the system's answer by hand with the request code actually used; 0 is
        // PERMISSION_GRANTED for each of the three.
        welcome.onRequestPermissionsResult(shadowOf(welcome).getLastRequestedPermission().requestCode,
                WelcomeActivity.REQUIRED_PERMISSIONS, new int[] {0, 0, 0});
        // The move to main happens shortly after the result, so the clock is advanced before
        // following it.
        advance(200);
        follow(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void permissionDenialShowsTheExplanationDialog() {
        WelcomeActivity welcome = launchAndRequestPermissions();
        // -1 is PERMISSION_DENIED for all three, which brings up the explanation dialog instead of
        // main.
        welcome.onRequestPermissionsResult(shadowOf(welcome).getLastRequestedPermission().requestCode,
                WelcomeActivity.REQUIRED_PERMISSIONS, new int[] {-1, -1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(welcome.getString(R.string.permissions_denied_description), shadowOf(dialog).getMessage().toString());
        // Its "cancel" ends the process (killProcess, System.exit): not pressed here. "To settings" opens the app's page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at the app through a package URI, whose scheme-specific part
        // is the package name.
        assertEquals(app().getPackageName(), settings.getData().getSchemeSpecificPart());
        // Opening settings leaves the welcome screen running rather than finishing it.
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void permissionPromptAgreementLinkOpensTheAgreementPage() {
        shadowOf(app()).denyPermissions(WelcomeActivity.REQUIRED_PERMISSIONS);
        WelcomeActivity welcome = launch();
        PermissionPromptDialog prompt = (PermissionPromptDialog) welcome.getSupportFragmentManager().findFragmentByTag("PermissionPrompt");
        Spanned text = (Spanned) prompt.privacyPolicyAgreement.getText();
        // The agreement text holds two clickable links; the first one opens the agreement page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(prompt.privacyPolicyAgreement);
        AgreementActivity agreement = follow(welcome, AgreementActivity.class);
        // The URL is read only once the page has loaded something, since loading happens after the
        // activity opens.
        waitUntil("the agreement page", () -> loadedUrl(agreement.mWebView) != null);
        assertEquals(backend.url() + "/h5/agreement", loadedUrl(agreement.mWebView));
    }

    @Test
    public void splashAdIsCachedThenShownWithItsSkipCountdown() throws Exception {
        startApp();
        // The first start fetched the splash ad: its JSON is kept and its image downloaded for the next start.
        File image = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1");
        waitUntil("the splash image", image::exists);
        // The ad's JSON is cached under this key; a missing entry returns "" and new JSONObject
        // throws, failing the test.
        String cached = app().getSharedPreferences("yc_shared_data", Context.MODE_PRIVATE).getString("splash_cash_sp", "");
        assertEquals(backend.url() + "/img/splash.png", new JSONObject(cached).getString("image"));

        WelcomeActivity welcome = launch();
        // The second launch shows the cached ad with a three-second skip countdown that drops by
        // one each second.
        assertEquals(View.VISIBLE, welcome.skipTextView.getVisibility());
        assertEquals("跳过 3", welcome.skipTextView.getText().toString());
        advance(1000);
        assertEquals("跳过 2", welcome.skipTextView.getText().toString());
        welcome.skipTextView.performClick();
        follow(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());

        // Left alone, the countdown runs out into main; a tap on the ad opens main and the ad's game.
        WelcomeActivity waited = launch();
        // 3100 ms runs past the three-second countdown, so the welcome screen moves on to main by
        // itself.
        advance(3100);
        follow(waited, MainActivity.class);
        WelcomeActivity tapped = launch();
        tapped.welcomeImageView.performClick();
        // Tapping the ad starts the ad's game page with id "1", and main is started after it.
        assertEquals("1", follow(tapped, GameInfoActivity.class).getIntent().getStringExtra("game_id"));
        follow(tapped, MainActivity.class);
    }

    /**
     * Reads the installed version code; tests publish one above it, so the backend always reports
     * a newer version than the build.
     */
    private int versionCode() throws Exception {
        return app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode;
    }

    @Test
    public void updatePromptDownloadsAndInstallsTheNewVersion() throws Exception {
        // A device with external storage: the new version is saved under its galsavel folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A last argument of 0 gives an optional update with a cancel button. The forced test
        // passes the new version code there instead.
        backend.publishAppVersion(versionCode() + 1, "2.4.0", 0);
        startApp();
        // waitForDialogWith finds the shown dialog whose layout contains that view id.
        VersionDialog dialog = (VersionDialog) waitForDialogWith("the update prompt", R.id.note_updata);
        assertEquals("V2.4.0", dialog.tvVersion.getText().toString());
        assertEquals("新版本大小为1.17M", dialog.tvFilesize.getText().toString());
        assertEquals(View.VISIBLE, dialog.cancel.getVisibility());
        dialog.ok.performClick();
        // The download reports progress through the app's scheduled clock, so each poll advances
        // it until a view intent is started.
        waitUntil("the installer", () -> {
            advance(100); // xUtils reports the download's progress on the app's clock
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // peekNextStartedActivity in the loop leaves the intent in place; getNextStartedActivity
        // here takes it to check the APK type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        backend.publishAppVersion(versionCode() + 1, "2.4.0", versionCode() + 1);
        startApp();
        VersionDialog dialog = (VersionDialog) waitForDialogWith("the update prompt", R.id.note_updata);
        assertEquals(View.GONE, dialog.cancel.getVisibility());
        // A forced update is not cancelable, and the back press below must leave it showing.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void settingsCheckForUpdates() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.set_check_update_rl).performClick();
        // With no newer version published, the check only shows the up-to-date toast; publishing
        // one then makes the same click show the prompt.
        waitForToast("已经是最新版本~");
        backend.publishAppVersion(versionCode() + 1, "2.4.0", 0);
        settings.findViewById(R.id.set_check_update_rl).performClick();
        VersionDialog dialog = (VersionDialog) waitForDialogWith("the update prompt", R.id.note_updata);
        assertEquals("V2.4.0", dialog.tvVersion.getText().toString());
    }

    @Test
    public void dailyNoticeCanBeHiddenForToday() {
        startApp();
        Dialog notice = waitForDialogWith("the notice", R.id.web_pop);
        assertEquals("平台维护公告", ((TextView) notice.findViewById(R.id.tv_pop_title)).getText().toString());
        assertEquals(backend.url() + "/h5/notice/1", loadedUrl((WebView) notice.findViewById(R.id.web_pop)));
        // Ticking hide-for-today stores only the day of the month, e.g. 14 on the 14th, under this
        // key.
        notice.findViewById(R.id.ischecked).performClick();
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                app().getSharedPreferences("galsavelAPP", Context.MODE_PRIVATE).getInt("NoticeIsChecked", 0));
        notice.findViewById(R.id.tv_pop_ikonw).performClick();
        assertFalse(notice.isShowing());

        // The next start the same day shows no notice (this start may show the splash ad cached by the first).
        WelcomeActivity again = launch();
        advance(3100);
        follow(again, MainActivity.class);
        // Shown dialogs stay in Robolectric's list after dismissal, so two activity popups means
        // both starts showed one, and one web_pop means only the first start showed the notice.
        waitUntil("the second start's activity popup", () -> countShown(R.id.activity_img) == 2);
        assertEquals(1, countShown(R.id.web_pop));
        // Checks the queue as well, so a notice waiting behind other popups would also fail the
        // test.
        for (Object queued : DialogQueue.instance.dialogs) {
            assertFalse(queued instanceof NoticeDialog);
        }
    }

    /**
     * Counts every dialog Robolectric recorded as shown whose layout holds the view, including
     * dismissed ones, so the count covers the whole test.
     */
    private static int countShown(int viewId) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d.findViewById(viewId) != null ? 1 : 0;
        }
        return n;
    }

    @Test
    public void interstitialAdLeadsToRechargeAfterLogin() {
        MainActivity main = startApp();
        // Dismisses the notice so the queued interstitial can show next.
        waitForDialogWith("the notice", R.id.web_pop).findViewById(R.id.tv_pop_ikonw).performClick();
        // The interstitial was fetched at the app's start (jump_type 3, url "1": recharge) and waits its turn behind the notice.
        Dialog ad = waitForDialogWith("the interstitial ad", R.id.background_iv);
        ad.findViewById(R.id.background_iv).performClick();
        assertFalse(ad.isShowing());
        // A guest tapping a recharge ad is sent to login first.
        started(main, LoginVerActivity.class);
        login("player01", "abc123456");
        // getNextStartedActivity takes intents off the queue one per poll, so activities started
        // before recharge are skipped until recharge appears.
        waitUntil("recharge after the login", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && WalletRechargeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void interstitialJumpTypesLeadWhereTheyName() {
        MainActivity main = startApp();
        Banner game = new Banner();
        game.jumpType = 1;
        game.url = "5";
        // Jump type 1 treats url as a game id and starts the game page with it.
        AdManager.openTarget(main, game);
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("game_id"));
        Banner page = new Banner();
        page.jumpType = 2;
        page.url = backend.url() + "/h5/activity-hall";
        // Jump type 2 opens url as a web page in the H5 activity.
        AdManager.openTarget(main, page);
        Intent h5 = started(main, PlugInScreenH5Activity.class);
        assertEquals(page.url, h5.getStringExtra("url"));
        Banner share = new Banner();
        share.jumpType = 3;
        share.url = "2";
        // Jump type 3 with url "2" needs login, so it starts login and records 2 in the static
        // pendingAction to run afterwards.
        AdManager.openTarget(main, share);
        started(main, LoginVerActivity.class);
        assertEquals(2, MainActivity.pendingAction);
        Banner other = new Banner();
        other.jumpType = 3;
        other.url = "9";
        AdManager.openTarget(main, other);
        // Jump type 3 with url "9" matches no action here, so nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void activityPopupOpensTheFunctionCollection() throws Exception {
        MainActivity main = startApp();
        Dialog popup = waitForDialogWith("the activity popup", R.id.activity_img);
        popup.findViewById(R.id.activity_img).performClick();
        assertFalse(popup.isShowing());
        Intent next = started(main, FunctionGatherActivity.class);
        // Only create runs before the URL check, showing that the guest page is loaded during
        // onCreate.
        ActivityController<FunctionGatherActivity> opening = Robolectric.buildActivity(FunctionGatherActivity.class, next).create();
        assertEquals(backend.url() + "/h5/activity-hall", loadedUrl(opening.get().mWebView));
        FunctionGatherActivity page = opening.start().resume().visible().get();
        // The page's bridge "youchen" opens the app's screens.
        FunctionGatherActivity.JsBridge bridge = (FunctionGatherActivity.JsBridge) shadowOf(page.mWebView).getJavascriptInterface("youchen");
        bridge.Go2Welfare();
        started(page, MyWelfareActivity.class);
        fromPage(bridge::ShowBindDialog);
        // The dialog's decor view handler must run on the main looper, so ShowBindDialog has to
        // build its dialog on the UI thread even when the page calls it.
        assertSame(Looper.getMainLooper(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getHandler().getLooper());
        // A login reloads it with the user's function collection.
        login("player01", "abc123456");
        // After login the same web view loads the function-gather path instead of the activity
        // hall.
        waitUntil("the reload", () -> (backend.url() + "/h5/function-gather").equals(loadedUrl(page.mWebView)));
        bridge.GoBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndBackOnceKeepsTheApp() {
        MainActivity main = startApp();
        main.rbFindGame.performClick();
        // Pager indexes follow the tabs: find-game 1, shop 3, mine 4, recommend 0, task 2.
        assertEquals(1, main.viewPager.getCurrentItem());
        main.rbShop.performClick();
        assertEquals(3, main.viewPager.getCurrentItem());
        main.rbMine.performClick();
        assertEquals(4, main.viewPager.getCurrentItem());
        main.rbRecommend.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        // The task tab also opens the task hall while the notice's if_fracture is false.
        waitForDialogWith("the notice reply", R.id.web_pop);
        main.rbTask.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        started(main, X5TaskActivity.class);
        // Switching tabs sends tab events; the test waits for two ids and then checks the other
        // three were sent.
        waitUntil("the tab events", () -> events().contains("18") && events().contains("15"));
        assertTrue(events().contains("16") && events().contains("19") && events().contains("17"));

        // One Back only arms the exit (no message); a second within 2 s calls finish and System.exit: not pressed here.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }

    /** The pings of a kind that reached the stand-in. */
    private List<JSONObject> pings(String kind) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (String row : backend.rows("pings")) {
            try {
                JSONObject ping = new JSONObject(row);
                if (kind.equals(ping.getString("kind"))) {
                    out.add(ping);
                }
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    /**
     * Joins the event_id of every event ping, each followed by a space, into one string for
     * contains checks.
     */
    private String events() {
        StringBuilder ids = new StringBuilder();
        for (JSONObject ping : pings("event")) {
            ids.append(ping.optString("event_id")).append(' ');
        }
        return ids.toString();
    }

    @Test
    public void startUpFetchesTheInterstitialPayConfigAndSendsTheAttributionPings() throws Exception {
        login("player01", "abc123456");
        // PayItemCache.items is static and outlives a test, so it is cleared before the start to
        // count only this start's entries.
        PayItemCache.items.clear();
        startApp();
        // A logged-in start also keeps the pay options: the stand-in's, then the user-defined amount.
        waitUntil("the pay options", () -> PayItemCache.items.size() == RECHARGE_OPTIONS + 1);
        assertEquals(1, PayItemCache.items.get(RECHARGE_OPTIONS).isUserDefine);
        // The interstitial is fetched at start into AdManager's instance before any popup shows
        // it.
        waitUntil("the interstitial", () -> AdManager.getInstance().adInfo != null);
        assertEquals(3, AdManager.getInstance().adInfo.jumpType);
        assertEquals(backend.url() + "/img/insert.png", AdManager.getInstance().adInfo.image);
        // Each of the two attribution pings must be sent exactly once in a start.
        waitUntil("the UC and Baidu pings", () -> pings("uc").size() == 1 && pings("baidu").size() == 1);
        JSONObject uc = pings("uc").get(0);
        // The UC ping must carry the spread id and the device identifiers.
        assertTrue(uc.has("spread") && uc.has("imei") && uc.has("oaid") && uc.has("mac"));
    }

    @Test
    public void registrationRegistersTheDevice() {
        AccountRegisterActivity page = open(AccountRegisterActivity.class);
        page.edtUser.setText("newbie01");
        page.edtPwd.setText("abc12345");
        page.edtRepwd.setText("abc12345");
        page.checkBox.performClick();
        page.tvToLogin.performClick();
        // Filling the form and ticking the agreement logs the new account in, and device
        // registration follows.
        waitUntil("the registration", () -> AuthUtils.getUser() != null);
        waitUntil("the device registration", () -> backend.rows("devices").size() == 1);
        // The device row is stored as JSON text, so the test looks for the quoted key.
        assertTrue(backend.rows("devices").get(0).contains("\"imei\""));
    }
}
