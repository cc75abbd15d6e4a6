package com.galsavel.gameapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;
import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;
import com.galsavel.gameapp.ui.fragment.MineFragment2;
import com.luck.picture.lib.utils.DoubleUtils;

import app.ads.AdManager;
import app.ads.DialogQueue;
import app.data.StateNotifier;
import app.setting.SettingInfo;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import model.SearchHistory;
import model.UserInfo;
import permission.PermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * What the job tests share: a fresh backend stand-in and app state per test, the main looper run while the app
 * waits on it, screens, and what the user is shown (toasts, dialogs, popups). Acting on views: UiActions.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void freshBackend() throws Exception {
        backend = Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(WelcomeActivity.REQUIRED_PERMISSIONS);
    }

    /**
     * A class's tests share one JVM, where the app's statics, its database and the downloader's folder outlive a
     * test: each test starts as a new process on a freshly installed app would.
     */
    @Before
    public void freshAppState() throws Exception {
        // Screens that Robolectric never destroys stay registered with the app's singletons.
        PermissionManager.Holder.INSTANCE.callbacks.clear();
        StateNotifier.getInstance().listeners.clear();
        DialogQueue.instance = null;
        AdManager.getInstance().adShowing = false;
        MainActivity.pendingAction = 0;
        // The app's one Toast: a fresh one lets this test's shadows see it.
        CommonUtils.toast = null;
        // No earlier tap: the login buttons', the picture picker's, and ButterKnife's debounce, which stays off
        // if a test ends before its re-enabling runs.
        AuthUtils.lastClickTime = 0;
        setStatic(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // xUtils keeps the first test's Application (its init sets it only once): this test's, as init would.
        setStatic(org.xutils.x.Ext.class, "app", RuntimeEnvironment.getApplication());
        // The downloader's path is a static taken from the first test's external storage: keep that storage,
        // emptied, with no downloads tracked.
        DownloadManager downloads = DownloadManager.getInstance();
        for (DownloadInfo info : new ArrayList<>(downloads.getDownloadlist())) {
            downloads.removeDownload(info);
        }
        File storage = new File(DownloadManager.SDCARD_PATH);
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Pictures and the other public folders lie inside that storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        deleteContents(storage);
        // The database is opened once, in the first test's files: logged out, no settings, no search history.
        DatabaseHolder.getDatabase().delete(UserInfo.class);
        DatabaseHolder.getDatabase().delete(SettingInfo.class);
        DatabaseHolder.getDatabase().delete(SearchHistory.class);
    }

    /** Answers still on their way belong to this test's screens: let them land before the next test resets the app. */
    @After
    public void settle() {
        letAnswersLand();
    }

    /** Runs the main looper for half a second, so that answers to requests sent more than once all land. */
    protected static void letAnswersLand() {
        long end = System.currentTimeMillis() + 500;
        waitUntil("the last answers", () -> System.currentTimeMillis() > end);
    }

    private static void setStatic(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            deleteContents(child);
            child.delete();
        }
    }

    // ---- starting and moving between screens

    /** The program's start as Android runs it: the launcher's WelcomeActivity, its splash, then MainActivity. */
    protected static MainActivity startApp() {
        WelcomeActivity welcome = launch();
        advance(200);
        return follow(welcome, MainActivity.class);
    }

    /** The launcher's activity, opened with the intent Android uses for a tap on the app's icon. */
    protected static WelcomeActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(WelcomeActivity.class, launch);
    }

    /** Logs the seed user in (their password: abc123456) through the app's account screen, then starts the app. */
    protected static MainActivity startAppAs(String user) {
        login(user, "abc123456");
        return startApp();
    }

    /** Logs in through the app's own account-login screen, as a user does, and returns to the caller. */
    protected static void login(String account, String password) {
        LoginAccountActivity page = open(LoginAccountActivity.class);
        page.etInputPhone.setText(account);
        page.etInputPassword.setText(password);
        page.tvLogin.performClick();
        // Another user may still be logged in: wait for this one.
        waitUntil("the login of " + account, () -> {
            UserInfo user = AuthUtils.getUser();
            return user != null && (account.equals(user.username) || account.equals(user.mobile));
        });
    }

    /** The main screen's "mine" tab, tapped and shown. */
    protected static MineFragment2 openMineTab(MainActivity main) {
        main.rbMine.performClick();
        advance(100);
        waitUntil("the mine tab", () -> UiActions.findFragment(main, MineFragment2.class) != null
                && UiActions.findFragment(main, MineFragment2.class).getView() != null);
        return UiActions.fragment(main, MineFragment2.class);
    }

    /** Taps the entry `entryId` of the main screen's mine tab, and follows the screen it opens. */
    protected static <A extends Activity> A openFromMineTab(MainActivity main, int entryId, Class<A> type) {
        openMineTab(main).getView().findViewById(entryId).performClick();
        return follow(main, type);
    }

    /** Starts an activity as Android does, up to resumed and visible. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity `from` started last, as an intent, checked by its class. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return next;
    }

    /** Follows the activity that `from` started last, as Android would, and checks its class. */
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        return open(type, started(from, type));
    }

    /** Waits until `from` starts an activity (one that opens on the stand-in's answer). */
    protected static void waitForNextStart(Activity from) {
        waitUntil("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Waits until the stand-in has texted a code to the phone, and returns the code as the user reads it. */
    protected String smsCodeSentTo(String phone) {
        waitUntil("the SMS code to " + phone, () -> backend.lastSmsCode(phone) != null);
        return backend.lastSmsCode(phone);
    }

    // ---- time

    /** Runs the main looper (answers from the stand-in arrive there) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleepWallClock(20);
        }
    }

    /** Calls a JS bridge method as the page does: on the WebView's JavaBridge thread (a looper thread). */
    protected static void fromPage(Runnable call) throws Exception {
        HandlerThread bridgeThread = new HandlerThread("JavaBridge");
        bridgeThread.start();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new Handler(bridgeThread.getLooper()).post(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure.set(t);
            }
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Let the thread finish what the call posted there (a dialog's first frame) before it quits, not during.
        shadowOf(bridgeThread.getLooper()).idle();
        bridgeThread.quit();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        idleMainLooper();
    }

    /** Runs what the main looper has due now (what a tap or an answer posted), without moving the app's clock. */
    protected static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on, so its delayed messages (timers, countdowns) fire. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Lets wall-clock time pass: the app's guards against a repeated tap (AuthUtils' 1 s, ThrottledClickListener's
     * 2 s) read the real time, not the app's clock.
     */
    protected static void sleepWallClock(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // ---- what the user is shown

    /** The texts of the visible TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String screenText(Activity activity) {
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the app until it shows a toast with this text. */
    protected static void waitForToast(String text) {
        try {
            waitUntil("the toast " + text, () -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast " + text + ", the last was " + latestToast(), e);
        }
    }

    /** The popup window shown last. */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The showing dialog that holds a view with this id (the newest such), or null. */
    protected static Dialog shownDialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    protected static Dialog waitForDialogWith(String what, int viewId) {
        waitUntil(what, () -> shownDialogWith(viewId) != null);
        return shownDialogWith(viewId);
    }

    /** The text on the clipboard, or null. */
    protected static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    protected static String loadedUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A field of the last row of a table the backend stand-in holds, or null. */
    protected static String lastRow(String table, String field) {
        List<String> rows = Backend.get().rows(table);
        try {
            return rows.isEmpty() ? null : new JSONObject(rows.get(rows.size() - 1)).optString(field);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
