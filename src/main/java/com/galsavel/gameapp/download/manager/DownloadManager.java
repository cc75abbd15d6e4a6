/*
 * Owns every game download of the app as a lazily created singleton. It keeps the "download"
 * table's rows in an in-memory list and holds one DownloadCallback per game id for the requests
 * that are running. startDownloadApp merges the incoming row into the tracked one, saves it as
 * WAITING and starts a resumable xUtils get on a three-thread executor. Redirects come back
 * through followRedirect, and DownloadCallback reports every state change through save and calls
 * install when the file is ready. stopDownload, removeDownload and onFinished clear the callback
 * map again, and open and install move a row back to FINISHED or INIT when its file or app is
 * missing.
 */
package com.galsavel.gameapp.download.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;
import com.galsavel.gameapp.download.callback.DownloadCallback;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.uitls.Utils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

import app.http2.AppConfig;
import app.ui.adapter.CallbackAdapter;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;

/**
 * The game downloader. Keeps the rows of the "download" table (DownloadInfo) in memory, runs
 * resumable xUtils downloads to each row's filesavepath with a referer header, and installs and
 * opens the games.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * At most three downloads transfer at once; further ones wait in the PriorityExecutor's queue.
     */
    private static final int MAX_DOWNLOAD_THREAD = 3;

    private static DownloadManager instance;

    private final DbManager db;
    private final Executor executor = new PriorityExecutor(MAX_DOWNLOAD_THREAD, true);
    /**
     * This is the live list shared with the screens: getDownloadlist returns this list itself, not
     * a copy. Rows are matched by game id.
     */
    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();
    /**
     * Keyed by game id, so each game has at most one callback. A cancelled callback stays here
     * until its onFinished or a new start replaces it.
     */
    private final HashMap<String, DownloadCallback> callbackMap = new HashMap<>();

    /**
     * Answers to the start report are only logged; a failure there does not affect the download.
     */
    private final NetWorkCallback reportCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String type) {
            CommonUtils.logDebug(TAG, type + "：" + result);
        }

        @Override
        public void onFailure(String data, String type) {
            CommonUtils.logDebug(TAG, type + " failed：" + data);
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String type) {
        }
    };

    /**
     * Loads the stored rows; a download that was running when the app stopped is shown as stopped.
     */
    private DownloadManager() {
        db = DatabaseHolder.getDatabase();
        try {
            List<DownloadInfo> infoList = db.selector(DownloadInfo.class).findAll();
            if (infoList != null) {
                for (DownloadInfo info : infoList) {
                    // No transfer survives a process restart, so rows saved as STARTED or WAITING
                    // are turned into STOPPED and saved again.
                    if (info.getState() == DownloadState.STARTED.value() || info.getState() == DownloadState.WAITING.value()) {
                        info.setState(DownloadState.STOPPED.value());
                        db.saveOrUpdate(info);
                    }
                    downloadInfoList.add(info);
                }
            }
        } catch (DbException e) {
            // If loading throws, the rows added before the failure stay in the list.
            e.printStackTrace();
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DbManager getDbManager() {
        return db;
    }

    /**
     * The tracked row of the same game, or null.
     */
    public static DownloadInfo getDownloadInfo(DownloadInfo info) {
        return info == null ? null : getDownloadInfo(info.getGame_id());
    }

    public static DownloadInfo getDownloadInfo(String gameId) {
        // Linear scan that returns the first row with an equal game id. Calling getInstance here
        // may build the manager and read the database.
        for (DownloadInfo info : getInstance().downloadInfoList) {
            if (TextUtils.equals(info.getGame_id(), gameId)) {
                return info;
            }
        }
        return null;
    }

    public List<DownloadInfo> getDownloadlist() {
        return downloadInfoList;
    }

    public int getDownloadListCount() {
        return downloadInfoList.size();
    }

    /**
     * Rows whose game is installed on the device.
     */
    public List<DownloadInfo> getDownloadInstalledlist() {
        List<DownloadInfo> installed = new ArrayList<>();
        for (DownloadInfo info : downloadInfoList) {
            // The INSTALLED state is set only on the in-memory row; it is not saved here.
            if (!TextUtils.isEmpty(info.packname) && Utils.isInstall(x.app(), info.packname)) {
                info.setState(DownloadState.INSTALLED.value());
                installed.add(info);
            }
        }
        return installed;
    }

    public synchronized boolean isDownLoadRunning() {
        // Finished tasks leave the map through onFinished, so any callback left that is not
        // cancelled counts as running.
        for (DownloadCallback callback : callbackMap.values()) {
            if (!callback.isCancelled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts or resumes the download of a game; without a logged-in user the login screen opens.
     * A download already running only gets the new holder.
     */
    public synchronized void startDownloadApp(Context context, DownloadInfo info, DownloadViewHolder holder) {
        // A logged-out user is sent to login and nothing is tracked or saved.
        // FLAG_ACTIVITY_NEW_TASK lets this work from a non-activity context.
        if (AuthUtils.getUser() == null) {
            Intent intent = new Intent(context, LoginVerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(info.getDown_url())) {
            CommonUtils.showToast("下载地址异常，请联系客服");
            return;
        }
        // A screen may pass its own copy of a tracked row. The new URL and save path are copied
        // into the tracked row, so the list, the database and the callback all share one object.
        DownloadInfo tracked = getDownloadInfo(info);
        if (tracked == null) {
            tracked = info;
            downloadInfoList.add(tracked);
        } else if (tracked != info) {
            tracked.setDown_url(info.getDown_url());
            tracked.setFilesavepath(info.getFilesavepath());
        }
        DownloadCallback running = callbackMap.get(tracked.getGame_id());
        // A live task is not restarted; only its UI target changes. A cancelled one falls through
        // and is replaced below.
        if (running != null && !running.isCancelled()) {
            running.switchViewHolder(holder);
            return;
        }
        // WAITING is stored before the request starts, so the row shows as queued even while the
        // executor holds it back.
        tracked.setState(DownloadState.WAITING.value());
        save(tracked);
        DownloadCallback callback = new DownloadCallback(this, tracked, holder);
        RequestParams params = buildParams(tracked, tracked.getDown_url());
        Callback.Cancelable cancelable = x.http().get(params, callback);
        callback.setCancelable(cancelable);
        // This put replaces any older cancelled callback for the game; onFinished's two-argument
        // remove keeps that older callback from removing this one.
        callbackMap.put(tracked.getGame_id(), callback);
        if (holder != null) {
            holder.update(tracked);
        }
    }

    private RequestParams buildParams(DownloadInfo info, String url) {
        RequestParams params = new RequestParams(url);
        String host = AppConfig.apiHost;
        // A host ending in "/" loses that one slash before it becomes the referer value.
        if (host != null && host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        params.setHeader("referer", host);
        // Auto-resume continues a partial file at the same path. Auto-rename is off, so the file
        // stays where filesavepath points, which install, open and removeDownload expect.
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setCancelFast(true);
        params.setExecutor(executor);
        params.setSaveFilePath(info.getFilesavepath());
        // Kind 0 of CallbackAdapter sends each redirect to followRedirect with this row and these
        // params.
        params.setRedirectHandler(new CallbackAdapter(info, params, 0));
        return params;
    }

    /**
     * The redirect handler of a download (CallbackAdapter kind 0): follows the Location header
     * with the same save path and settings.
     */
    public static RequestParams followRedirect(DownloadInfo info, RequestParams params, UriRequest request) {
        String location = request.getResponseHeader("Location");
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        // A relative Location such as "/files/g.apk" is resolved against the scheme and host of
        // the request; an absolute one is kept as it is.
        String url = URI.create(request.getRequestUri()).resolve(location).toString();
        CommonUtils.logDebug(TAG, "重定向：" + params.getUri() + " -> " + url);
        // The redirected request is rebuilt with buildParams, so it keeps the save path, referer,
        // executor and a new redirect handler, and each further hop is followed the same way.
        return getInstance().buildParams(info, url);
    }

    public synchronized void stopDownload(DownloadInfo info) {
        // The callback stays in the map after cancel(); its onFinished removes it later.
        DownloadCallback callback = callbackMap.get(info.getGame_id());
        if (callback != null) {
            callback.cancel();
        }
        DownloadInfo tracked = getDownloadInfo(info);
        // The row is saved as STOPPED even when no task was running, and only if it is not STOPPED
        // already.
        if (tracked != null && tracked.getState() != DownloadState.STOPPED.value()) {
            tracked.setState(DownloadState.STOPPED.value());
            save(tracked);
        }
    }

    /**
     * Stops the download, deletes its row and its file.
     */
    public synchronized void removeDownload(DownloadInfo info) throws DbException {
        // The callback is removed from the map before cancel(), so its later onFinished finds
        // nothing left to remove.
        DownloadCallback callback = callbackMap.remove(info.getGame_id());
        if (callback != null) {
            callback.cancel();
        }
        DownloadInfo tracked = getDownloadInfo(info);
        if (tracked != null) {
            downloadInfoList.remove(tracked);
            // The tracked object is deleted from the database, not the caller's copy.
            info = tracked;
        }
        db.delete(info);
        if (!TextUtils.isEmpty(info.getFilesavepath())) {
            File file = new File(info.getFilesavepath());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Gives a running download the holder now showing its row; info may be null.
     */
    public synchronized void setHolder(DownloadInfo info, DownloadViewHolder holder) {
        if (info == null) {
            return;
        }
        DownloadCallback callback = callbackMap.get(info.getGame_id());
        if (callback != null) {
            callback.switchViewHolder(holder);
        }
    }

    /**
     * Opens the installer for the downloaded apk. False when the file is gone; the row then goes
     * back to INIT.
     */
    public boolean install(DownloadInfo info) {
        // An empty save path counts the same as a missing file.
        File file = TextUtils.isEmpty(info.getFilesavepath()) ? null : new File(info.getFilesavepath());
        if (file == null || !file.exists()) {
            CommonUtils.showToast("安装包不存在，请重新下载");
            info.setState(DownloadState.INIT.value());
            info.setProgress(0);
            save(info);
            return false;
        }
        Utils.installApp(x.app(), file);
        return true;
    }

    /**
     * Launches the installed game; if it isn't installed the row shows install (apk present) or
     * download again.
     */
    public void open(DownloadInfo info) {
        Context context = x.app();
        // A game that is installed is launched directly, whatever state its row has.
        if (!TextUtils.isEmpty(info.packname) && Utils.isInstall(context, info.packname)) {
            AuthUtils.launchApp(info.packname);
            return;
        }
        File file = TextUtils.isEmpty(info.getFilesavepath()) ? null : new File(info.getFilesavepath());
        if (file != null && file.exists()) {
            info.setState(DownloadState.FINISHED.value());
        } else {
            CommonUtils.showToast("应用不存在");
            info.setState(DownloadState.INIT.value());
            info.setProgress(0);
        }
        save(info);
    }

    public void save(DownloadInfo info) {
        try {
            // DbException is only logged, so callers never learn that a save failed, and the
            // in-memory row may then differ from the table.
            db.saveOrUpdate(info);
        } catch (DbException e) {
            CommonUtils.logDebug(TAG, "保存下载记录失败：" + e);
        }
    }

    /**
     * Tells the server that the download of a game started.
     */
    public void reportStart(DownloadInfo info) {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", info.getGame_id());
        // The report is sent once and not retried; the "gameDown" tag only labels the log lines in
        // reportCallback.
        HttpCom.POST(NetRequestURL.gameDown, reportCallback, map, "gameDown");
    }

    /**
     * Drops a finished task, unless a newer task of the same game already took its place.
     */
    public synchronized void onFinished(DownloadCallback callback) {
        // Map.remove(key, value) removes the entry only while it still maps to this callback. For
        // example, if a game is stopped and started again, the old task's late onFinished leaves
        // the new callback in place.
        callbackMap.remove(callback.getDownloadInfo().getGame_id(), callback);
    }
}
