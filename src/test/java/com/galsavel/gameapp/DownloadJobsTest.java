/*
 * Runs the game-download flows end to end under Robolectric. A test logs in or starts the app
 * through the AppTest helpers and opens a game's details page. It clicks the download button and
 * steps the main looper until the button label reaches a target text, then checks the saved APK,
 * the DownloadInfo database row and the installer intent. Installs and removals are simulated by
 * changing the shadow package manager and then broadcasting the matching package action, so the
 * app's receivers react. Started activities are read in order from the shadow application's queue,
 * and tests share the backend field, which one test replaces.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.listTexts;
import static com.galsavel.gameapp.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadManageActivity;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.mygame.MyGameActivity;
import com.galsavel.gameapp.ui.activity.mine.mygame.fragment.BuyerGameFragment;
import com.galsavel.gameapp.ui.activity.mine.mygame.fragment.DownloadedGameFragment;
import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.dialog.VersionDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.setting.SettingInfo;
import app.util2.DatabaseHolder;

/** Download, install and open games, the download manager, My games, the package receivers, self-update. */
public class DownloadJobsTest extends AppTest {
    /**
     * Package name recorded for game "1"; tests add it to and remove it from the shadow package
     * manager to play the user installing or uninstalling the game.
     */
    private static final String GAME1 = "com.standin.game1";

    @Test
    public void downloadingAGameShowsItsProgressSavesTheApkAndOpensTheInstaller() throws Exception {
        login("player01", "abc123456");
        GameInfoActivity page = details("1");
        // Before any download the label shows "下载" with the APK size; details() has already waited
        // for the bare "下载" to change to this.
        assertEquals("下载(1.2M)", label(page).getText().toString());
        page.findViewById(R.id.download_button).performClick();
        // labelsUntil returns each distinct label in the order shown, so the next check proves the
        // progress states were passed through, not only that the final one was reached.
        List<String> seen = labelsUntil(page, "解压完成");
        assertTrue(seen.toString(), seen.contains("下载中...") && seen.contains("100.00%") && seen.contains("安装"));

        File apk = new File(DownloadManager.SDCARD_PATH, "ycGame/DownFiles/1.apk");
        Intent installer = installer();
        // The installer gets a content URI from the app's FileProvider under its "external" root,
        // pointing at the saved file below SDCARD_PATH.
        assertEquals("content://com.galsavel.gameapp.fileProvider/external/ycGame/DownFiles/1.apk", installer.getData().toString());
        // The file has to be over one megabyte, since smaller downloads count as failed, and the
        // provider must report its full length to the installer.
        assertTrue(apk.length() > 1024 * 1024);
        assertEquals("the installer reads the saved APK", apk.length(), sizeOf(installer.getData()));
        DownloadInfo row = DatabaseHolder.getDatabase().selector(DownloadInfo.class).where("game_id", "=", "1").findFirst();
        assertEquals(GAME1, row.packname);
        // The row stays in WRITE, not INSTALLED, because no package-added broadcast has been sent
        // yet.
        assertEquals(DownloadState.WRITE.value(), row.state);
    }

    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        login("player01", "abc123456");
        GameInfoActivity page = details("1");
        View button = page.findViewById(R.id.download_button);
        // The stand-in holds the file back until the user has paused.
        synchronized (backend) {
            button.performClick();
            labelsUntil(page, "下载中...");
            advance(1000);
            button.performClick();
        }
        // Once the lock is released the main thread shows "继续" (continue), the paused state.
        labelsUntil(page, "继续");
        assertEquals(DownloadState.STOPPED.value(), DownloadManager.getDownloadInfo("1").state);
        // A paused download leaves nothing at the final APK path.
        assertFalse(new File(DownloadManager.SDCARD_PATH, "ycGame/DownFiles/1.apk").exists());
        advance(1000);
        // The same button resumes the download, which then runs to the installer.
        button.performClick();
        labelsUntil(page, "解压完成");
        assertEquals(GAME1, DownloadManager.getDownloadInfo("1").packname);
        assertNotNull(installer());
    }

    @Test
    public void theDownloadManagerListsDownloadsInstallsOpensAndDeletesThem() throws Exception {
        login("player01", "abc123456");
        download("1");
        MainActivity main = startApp();
        main.findViewById(R.id.ivDownManager).performClick();
        // Robolectric does not start activities itself, so the launched intent is taken and
        // replayed into a new controller.
        Intent next = started(main, DownloadManageActivity.class);
        ActivityController<DownloadManageActivity> screen = Robolectric.buildActivity(DownloadManageActivity.class, next).setup();
        DownloadManageActivity manager = screen.get();
        View row = row(manager.recyclerView, 0);
        assertEquals("星辰传说", text(row, R.id.tv_game_name));
        // Not installed on the device: the row offers to install it.
        assertEquals("下载完成", text(row, R.id.tv_speed));
        assertEquals("安装", text(row, R.id.down_button));

        // While the game is not installed, the row's action button opens the installer on the same
        // FileProvider URI.
        row.findViewById(R.id.down_gameinfo_button).performClick();
        assertEquals("content://com.galsavel.gameapp.fileProvider/external/ycGame/DownFiles/1.apk", installer().getData().toString());
        systemInstalls(GAME1);
        // The screen is taken through stop and restart before the row is fetched again, and
        // afterwards shows the game as installed.
        screen.pause().stop().restart().start().resume();
        row = row(manager.recyclerView, 0);
        assertEquals("已安装", text(row, R.id.tv_speed));
        advance(1000);
        row.findViewById(R.id.down_gameinfo_button).performClick();
        // With the package and its launcher activity now present, the same button starts that
        // launcher with ACTION_MAIN.
        assertEquals(GAME1, startedWithAction(Intent.ACTION_MAIN).getComponent().getPackageName());

        // Deleting empties the list, shows the empty-state layout, and removes both the database
        // row and the APK file.
        row.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, manager.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, manager.layout_error.getVisibility());
        assertNull(DatabaseHolder.getDatabase().selector(DownloadInfo.class).where("game_id", "=", "1").findFirst());
        assertFalse(new File(DownloadManager.SDCARD_PATH, "ycGame/DownFiles/1.apk").exists());
    }

    @Test
    public void myGamesShowsTheInstalledAndTheBoughtGamesAndOpensOne() throws Exception {
        login("player01", "abc123456");
        download("1");
        MainActivity main = startApp();
        systemInstalls(GAME1);
        MyGameActivity page = openFromMineTab(main, R.id.llGame, MyGameActivity.class);
        DownloadedGameFragment downloaded = fragment(page, DownloadedGameFragment.class);
        // listTexts yields the visible row texts in order: the name, a second title line and the
        // open button's label.
        assertEquals(List.of("星辰传说", "星辰传说：送VIP10", "打开"), listTexts(downloaded.recyclerView));
        row(downloaded.recyclerView, 0).findViewById(R.id.tv_open).performClick();
        assertEquals(GAME1, startedWithAction(Intent.ACTION_MAIN).getComponent().getPackageName());

        // Tab 1 holds the bought games; that list loads asynchronously, hence the wait for its two
        // items.
        page.gameTabLayout.getTitleView(1).performClick();
        BuyerGameFragment bought = fragment(page, BuyerGameFragment.class);
        waitUntil("the bought games", () -> bought.adapter.getData().size() == 2);
        String shown = String.join(" ", listTexts(bought.recBuyer));
        assertTrue(shown, shown.contains("星辰传说") && shown.contains("龙城霸业"));
    }

    @Test
    public void packageReceiversFollowInstallsAndRemovalsAndDeleteTheApkWhenSet() throws Exception {
        // Starts already logged in, so the Mine tab can later reach the settings screen.
        MainActivity main = startAppAs("player01");
        File apk = new File(DownloadManager.SDCARD_PATH, "ycGame/DownFiles/1.apk");
        download("1");
        // The setting is off: the APK stays, so a removed game offers to install again.
        systemInstalls(GAME1);
        assertEquals(DownloadState.INSTALLED.value(), DownloadManager.getDownloadInfo("1").state);
        assertTrue(apk.exists());
        // EXTRA_REPLACING true marks the removal as part of an update.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, GAME1, true);
        assertEquals("a removal that is part of an update changes nothing", DownloadState.INSTALLED.value(), DownloadManager.getDownloadInfo("1").state);
        systemRemoves(GAME1);
        // After a real removal with the APK kept, the details page offers "安装" (install) again.
        assertEquals("安装", label(details("1")).getText().toString());

        SettingActivity settings = ProfileJobsTest.settings(openMineTab(main));
        // The delete-package switch is stored as the deleted flag of the SettingInfo row.
        settings.setDeletePackageSwitch.performClick();
        assertTrue(DatabaseHolder.getDatabase().findFirst(SettingInfo.class).deleted);
        systemInstalls(GAME1);
        assertFalse("deleted after installing", apk.exists());
        assertEquals("打开", label(details("1")).getText().toString());
        systemRemoves(GAME1);
        // With the APK gone, a removal sends the button back to downloading, size included.
        assertEquals("下载(1.2M)", label(details("1")).getText().toString());
    }

    @Test
    public void theSelfUpdateDownloadsTheNewVersionForTheInstaller() throws Exception {
        // External storage must report mounted; the update APK is served from the provider's
        // external root, as checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int versionCode = ctx().getPackageManager().getPackageInfo(ctx().getPackageName(), 0).versionCode;
        // A version code one above the installed one makes an update available, e.g. installed 5
        // gives offered 6.
        backend.publishAppVersion(versionCode + 1, "2.4.0", 0);
        startApp();
        VersionDialog dialog = (VersionDialog) waitForDialogWith("the update prompt", R.id.note_updata);
        dialog.ok.performClick();
        Uri apk = installer().getData();
        assertTrue(apk.toString(), apk.toString().startsWith("content://com.galsavel.gameapp.fileProvider/external/"));
        assertTrue("the installer reads the whole APK", sizeOf(apk) > 1024 * 1024);
        // After the download the dialog's size text ends with the total, 1.17M.
        assertTrue(dialog.size.getText().toString(), dialog.size.getText().toString().endsWith("/1.17M"));
    }

    @Test
    public void aDownloadAsksForALoginFirst() {
        GameInfoActivity page = details("1");
        page.findViewById(R.id.download_button).performClick();
        // Without a login the click starts the login screen (any action accepted) and creates no
        // DownloadInfo row.
        assertEquals(LoginVerActivity.class.getName(), startedWithAction(null).getComponent().getClassName());
        assertNull(DownloadManager.getDownloadInfo("1"));
    }

    @Test
    public void aFileUnderOneMegabyteCountsAsFailedAndRetryDownloadsAgain() throws Exception {
        login("player01", "abc123456");
        GameInfoActivity page = details("1");
        int port = backend.port();
        // The backend is stopped so the broken server can bind the same port and the app's
        // requests reach it unchanged.
        backend.stop();
        // The server answers every request, the APK too, with a small error page.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        broken.createContext("/", exchange -> {
            byte[] body = "<html><body>服务器维护中</body></html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with a short body succeeds at HTTP level, so only the size rule can
            // reject the file.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        try {
            page.findViewById(R.id.download_button).performClick();
            // The label turns to "重试" (retry) once the small file has been rejected.
            labelsUntil(page, "重试");
        } finally {
            // Stopping in finally frees the port even when the wait above fails.
            broken.stop(0);
        }
        assertEquals(DownloadState.ERROR.value(), DownloadManager.getDownloadInfo("1").state);
        assertFalse(new File(DownloadManager.SDCARD_PATH, "ycGame/DownFiles/1.apk").exists());
        // A fresh backend goes into the shared field so the retry receives the real APK.
        backend = Backend.fresh();
        advance(1000);
        page.findViewById(R.id.download_button).performClick();
        labelsUntil(page, "解压完成");
        assertNotNull(installer());
    }

    @Test
    public void installingAnApkThatWasDeletedOffersTheDownloadAgain() throws Exception {
        login("player01", "abc123456");
        GameInfoActivity page = download("1");
        // The APK is deleted without the app knowing.
        assertTrue(new File(DownloadManager.SDCARD_PATH, "ycGame/DownFiles/1.apk").delete());
        advance(1000);
        page.findViewById(R.id.download_button).performClick();
        // Tapping "安装" then finds no file: a toast appears, and both the button and the row fall
        // back to the undownloaded state.
        assertEquals("安装包不存在，请重新下载", latestToast());
        assertEquals("下载(1.2M)", label(page).getText().toString());
        assertEquals(DownloadState.INIT.value(), DownloadManager.getDownloadInfo("1").state);
    }

    // ---- helpers

    private static Context ctx() {
        // The Robolectric application, used by every helper as its context.
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A game's details as the app opens them. A device lays the page's tabs out long before the
     * stand-in's answer arrives, so the stand-in holds the answer back until then.
     */
    private GameInfoActivity details(String gameId) {
        // Holding the backend's lock while advancing 50 ms lets the page lay out its tabs first.
        // The wait then ends once the label is no longer the bare "下载", meaning the game data has
        // arrived.
        GameInfoActivity page;
        synchronized (backend) {
            page = open(GameInfoActivity.class, new Intent(ctx(), GameInfoActivity.class).putExtra("game_id", gameId));
            advance(50);
        }
        waitUntil("the download button", () -> !label(page).getText().toString().equals("下载"));
        return page;
    }

    /** Downloads a game from its details up to the installer, which it takes. */
    private GameInfoActivity download(String gameId) {
        // Consumes the installer intent from the queue so later startedWithAction calls begin
        // after it.
        GameInfoActivity page = details(gameId);
        page.findViewById(R.id.download_button).performClick();
        labelsUntil(page, "解压完成");
        installer();
        return page;
    }

    private static TextView label(Activity page) {
        // The download button is a container; the visible label is the down_button TextView inside
        // it.
        return page.findViewById(R.id.download_button).findViewById(R.id.down_button);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the app's main thread task by task until the download button shows last; returns what it showed. */
    private static List<String> labelsUntil(Activity page, String last) {
        TextView label = label(page);
        List<String> seen = new ArrayList<>();
        // Fifteen-second wall-clock limit; on timeout the error lists the labels seen so far.
        long end = System.currentTimeMillis() + 15000;
        while (!label.getText().toString().equals(last)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waiting for " + last + ", shown: " + seen);
            }
            // An idle looper means the remaining work runs off the main thread, so real time is
            // let pass instead of running tasks.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                sleepWallClock(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            String text = label.getText().toString();
            // Only changes are recorded: labels a, a, b give [a, b].
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(text)) {
                seen.add(text);
            }
        }
        return seen;
    }

    /** The next activity started with this action (null: any), skipping others started before it. */
    private static Intent startedWithAction(String action) {
        // One-element array so the lambda can hand the match back.
        Intent[] found = new Intent[1];
        waitUntil("an activity started with " + action, () -> {
            Intent next;
            // Each poll drains the queue, and non-matching intents are consumed and lost, so
            // starts must be read in the order they happen.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action == null || action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The package installer, opened on an APK. */
    private static Intent installer() {
        Intent intent = startedWithAction(Intent.ACTION_VIEW);
        // This MIME type marks the intent as opening an APK in the package installer.
        assertEquals("application/vnd.android.package-archive", intent.getType());
        return intent;
    }

    /** The size of the file the app's FileProvider serves under the URI. */
    private static long sizeOf(Uri uri) {
        // A null projection still returns OpenableColumns.SIZE from the provider; an empty cursor
        // fails moveToFirst.
        try (Cursor file = ctx().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            return file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE));
        }
    }

    /** What Android does once the user installed the game: the package with its launcher, then the broadcast. */
    private static void systemInstalls(String pkg) throws Exception {
        // The package is registered with a launcher activity named pkg + ".MainActivity" and a
        // MAIN/LAUNCHER filter, so a launch intent resolves for it. Only then is the added
        // broadcast sent.
        ShadowPackageManager pm = shadowOf(ctx().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        broadcast(Intent.ACTION_PACKAGE_ADDED, pkg, false);
    }

    private static void systemRemoves(String pkg) {
        // The package is removed before the broadcast, so receivers already find it gone.
        shadowOf(ctx().getPackageManager()).removePackage(pkg);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, pkg, false);
    }

    private static void broadcast(String action, String pkg, boolean replacing) {
        // The "package:" URI names the package, as in system package broadcasts; idling the main
        // looper runs the receivers before the caller asserts.
        ctx().sendBroadcast(new Intent(action, Uri.fromParts("package", pkg, null)).putExtra(Intent.EXTRA_REPLACING, replacing));
        idleMainLooper();
    }
}
