/*
 * Manages APK downloads for games: down() starts an xUtils HTTP download into the download
 * directory as <game_id>.apk. The progress callbacks and pause, delete, install and open change a
 * DownInfoBean's numeric btnStatus, persist it with saveOrUpdate and pass it to registered
 * DownloadObserver instances. Active downloads are tracked by game_id in a static map of cancel
 * handles, so pause and delete can stop one and onDestroy can stop them all. getNum counts stored
 * records in the waiting, running or paused states and reports that count to DownloadNumObserver
 * instances. dbManager is only set in getInstance, so that call must come before anything that
 * touches the database.
 */
package com.galsavel.gameapp.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.observer.DownloadNumObserver;
import com.galsavel.gameapp.observer.DownloadObserver;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.uitls.CleanMessageUtil;
import app.util2.DatabaseHolder;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.uitls.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadManager extends Service {
    /**
     * An xUtils PriorityExecutor with a single worker in first-in-first-out order is handed to
     * every download request, so queued downloads run one at a time in the order they were
     * started.
     */
    private final Executor exec = new PriorityExecutor(1, true);
    /**
     * The shared instance returned by getInstance, created with new on the first call.
     */
    private static DownloadManager instance;
    /**
     * A static database handle fetched from DatabaseHolder on the first getInstance call; every
     * state save and both static list queries use it.
     */
    private static DbManager dbManager;
    /**
     * Holds the last result of getDownloadingAppList or getDownAppList.
     */
    private static List<DownInfoBean> downloadingAppList;

    private static String TAG = "DownloadManager";

    /**
     * Fills the instance and dbManager lazily, each with its own check, so dbManager is fetched
     * even when the instance already exists.
     */
    public static DownloadManager getInstance() {
        if (null == instance) {
            instance = new DownloadManager();
        }
        if (dbManager == null) {
            dbManager = DatabaseHolder.getDatabase();
        }
        return instance;
    }

    /**
     * Starts or resumes a download for infoBean when a logged-in user exists, and otherwise opens
     * the login screen. The status codes used throughout are 6 waiting, 1 downloading, 2 paused, 3
     * failed, 4 downloaded and 0 reset to not downloaded.
     */
    public void down(final DownInfoBean infoBean) {
        UserInfoBean userInfoBean = Utils.getLoginUser();
        if (userInfoBean != null) {
            LogUtils.d("登陆", "用户未登录~~");
            LogUtils.d("LoginUsr", "LoginUser的值：  用户未登录~~" + (userInfoBean.toString()));
            LogUtils.d(TAG, "down_url:" + infoBean.down_url);
            String RUL_download = infoBean.down_url;
            if (TextUtils.isEmpty(RUL_download)) {
            }
            RequestParams requestParams = new RequestParams(infoBean.down_url);
            // The referer is HOST_URL without its last character, so a value ending in "/" loses
            // that slash; an empty HOST_URL would make substring throw.
            requestParams.setHeader("referer", NetRequestURL.HOST_URL.substring(0, NetRequestURL.HOST_URL.length() - 1));
            //设置断点续传
            requestParams.setAutoResume(true);
            //不自动重命名文件
            requestParams.setAutoRename(false);
            requestParams.setCancelFast(true);
            // Every download shares the single-worker executor, so a second down() call is queued
            // (onWaiting) behind the first.
            requestParams.setExecutor(exec);
            // The target path is <download dir>/<game_id>.apk, the same file that getApkFile,
            // install, open and delete work with.
            requestParams.setSaveFilePath(getApkFile(infoBean.game_id).getAbsolutePath());
            LogUtils.d(TAG, "游戏存放路径：" + getApkFile(infoBean.game_id).getAbsolutePath());
            // The returned handle is what pause, delete and onDestroy cancel; it is stored under
            // game_id once this call returns.
            final Callback.Cancelable cancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                // Holds the byte count from the previous onLoading call, starting at 0 for each
                // download, and is used to derive the speed between two progress events.
                private long last_current = 0;

                // In the queued state, status 6 is saved and getNum recounts, so number observers
                // include this task.
                @Override
                public void onWaiting() {
                    LogUtils.d(TAG, "准备下载");
                    infoBean.btnStatus = 6;
                    notifyDownloadStateChanged(infoBean);
                    try {
                        dbManager.saveOrUpdate(infoBean);
                        getNum();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }

                // Running state 1 is saved, and a gameDown POST with game_id reports the start to
                // the server; the reply only reaches netWorkCallback, which logs it.
                @Override
                public void onStarted() {
                    LogUtils.d(TAG, "开始下载");
                    infoBean.btnStatus = 1;
                    notifyDownloadStateChanged(infoBean);
                    LogUtils.d(TAG, "获取开始下载的连接" + infoBean.file_size);
                    try {
                        dbManager.saveOrUpdate(infoBean);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    HashMap<String, String> mapTel = new HashMap<>();
                    mapTel.put("game_id", infoBean.game_id);
                    HttpCom.POST(NetRequestURL.gameDown, netWorkCallback, mapTel, "gameDown");
                }

                // Each progress event stores total as the file_size string, current as progress,
                // and the speed between the previous and current byte counts, then notifies and
                // writes the record to the database.
                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    LogUtils.d(TAG, "大小：" + total + "      进度：" + current + "            游戏名：" + infoBean.game_name);
                    infoBean.btnStatus = 1;
                    infoBean.file_size = total + "";
                    infoBean.progress = current;
                    infoBean.download_speed = Utils.getSpeed(last_current, current);
                    last_current = current;
                    notifyDownloadStateChanged(infoBean);
                    try {
                        dbManager.saveOrUpdate(infoBean);
                        DownInfoBean info = dbManager.findById(DownInfoBean.class, infoBean.game_id);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }

                // A saved file under 1 MB (1048576 bytes) is treated as a failed download. For
                // example, a 500 KB file goes through pause then delete, which cancel the handle,
                // remove the apk and tmp files and leave status 0 with progress 0. A larger file
                // gets status 4 and install is triggered at once.
                @Override
                public void onSuccess(File result) {
                    String file_size_bat = CleanMessageUtil.getFormatSize(result.length());
                    LogUtils.d(TAG, "下载完成");
                    LogUtils.d(TAG, "源文件：" + result);
                    LogUtils.d(TAG, "原尺寸：" + (result.length()));
                    LogUtils.d(TAG, "转换后原尺寸：" + (file_size_bat));
                    if (result.length() < 1024 * 1024) {
                        infoBean.btnStatus = 0;
                        Log.d("下载失败--------", "下载失败下载文件小于1MB,下载异常");
                        pause(infoBean);
                        delete(infoBean);
                    } else {
                        infoBean.btnStatus = 4;
                        Log.d("下载成功++++++++", "下载成功++++++++");
                        install(infoBean);
                    }
                    // Runs for both outcomes after pause/delete or install have saved their own
                    // state; it writes the final status again and recounts.
                    notifyDownloadStateChanged(infoBean);
                    try {
                        dbManager.saveOrUpdate(infoBean);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    getNum();
                }

                // A failure sets status 3 and leaves the cancel handle in mDownloadInfos; progress
                // and the partial file are not reset here.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtils.d(TAG, "下载失败:" + ex.getMessage());
                    infoBean.btnStatus = 3;
                    try {
                        dbManager.saveOrUpdate(infoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDownloadStateChanged(infoBean);
                }

                // Cancellation sets no state here; pause and delete set the status themselves
                // after calling cancel.
                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    LogUtils.d(TAG, "下载app下载完成~~~" + infoBean.game_name);
                }
            });
            // Keyed by game_id as a string, so a second down() for the same game replaces the
            // earlier handle in the map.
            mDownloadInfos.put(String.valueOf(infoBean.game_id), cancelable);
            LogUtils.d(TAG, "添加对象的bean:" + infoBean);

        } else {
            LogUtils.d("登陆", "用户未登录~~");
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
            // Utils.getContext(), which need not be an Activity.
            Intent intent = new Intent(Utils.getContext(), LoginVerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getContext().startActivity(intent);
        }
    }

    /**
     * Cancels the running request if a handle is registered, then saves status 2 and notifies in
     * every case, so an item with no live handle is still marked paused. The handle stays in
     * mDownloadInfos after the pause.
     */
    public void pause(DownInfoBean info) {
        LogUtils.d(TAG, "暂停对象的bean:" + info);
        Callback.Cancelable cancelable = mDownloadInfos.get(String.valueOf(info.game_id));
        if (cancelable != null) {
            try {
                cancelable.cancel();//取消下载
                LogUtils.d(TAG, mDownloadInfos.size() + "----》下载任务：" + info.game_id + "暂停成功");
            } catch (Exception e) {
                LogUtils.d(TAG, "走到了catch里面。。。。。。。。。" + e.toString());
            }
        }
        info.btnStatus = 2;
        try {
            dbManager.saveOrUpdate(info);
            notifyDownloadStateChanged(info);
            LogUtils.d(TAG, mDownloadInfos.size() + "----》下载任务：" + info.game_id + "更新数据库成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the apk exists, the installer is launched and btnStatus is left as the caller set it (4
     * from onSuccess). The package name read from the apk is saved so that open can check for and
     * launch the app later. A missing file resets the status to 0.
     */
    public void install(DownInfoBean info) {
        try {
            if (getApkFile(String.valueOf(info.game_id)).exists()) {
                //    如果文件存在
                Utils.installAPK(Utils.getContext(), CommonUtils.getDownloadDirectory().getAbsolutePath() + "/" + info.game_id + ".apk");
                // The path built here is the same file that getApkFile(game_id) returns.
                info.packname = Utils.GetPackageName(x.app(), CommonUtils.getDownloadDirectory().getAbsolutePath() + "/" + info.game_id + ".apk");
                dbManager.saveOrUpdate(info);
                LogUtils.d("packname：", info.packname);
                notifyDownloadStateChanged(info);
            } else {
                Log.d("文件不存在", "文件不存在");
                info.btnStatus = 0;
                dbManager.saveOrUpdate(info);
                notifyDownloadStateChanged(info);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * There are three outcomes. An installed package is launched with no state change. An apk
     * still on disk sets status 4 so the item shows as ready to install. Otherwise a toast is
     * shown and file_size becomes "0" with status 0.
     */
    public void open(DownInfoBean info) {
        LogUtils.d("打开应用：", info.game_id + "," + info.game_name + "," + info.packname);
        File apkPath = getApkFile(String.valueOf(info.game_id));
        String tmpPath = CommonUtils.getDownloadDirectory().getAbsolutePath();
        if (Utils.isInstall(Utils.getContext(), info.packname)) {
            //判断应用是否安装 《=true
            Utils.openApp(Utils.getContext(), info.packname);
        } else if (apkPath.exists()) {
            //判断apk是否存在 《=true
            info.btnStatus = 4;
            Log.d("未安装应用", "未安装应用");
            notifyDownloadStateChanged(info);
            try {
                dbManager.saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            //应用不存在
            CommonUtils.showToast("应用不存在");
            info.file_size = "0";
            info.btnStatus = 0;
            notifyDownloadStateChanged(info);
            try {
                dbManager.saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels and unregisters any live handle and removes both the finished .apk and the partial
     * .apk.tmp file. It then resets status and progress to 0, saves and recounts through getNum. A
     * DbException from the save skips the recount.
     */
    public void delete(DownInfoBean info) {
        try {
            Callback.Cancelable cancelable = mDownloadInfos.get(String.valueOf(info.game_id));
            if (cancelable != null) {
                try {
                    cancelable.cancel();//取消下载
                    LogUtils.d(TAG, mDownloadInfos.size() + "----》下载任务：" + info.game_id + "暂停成功");
                } catch (Exception e) {
                    LogUtils.d(TAG, "走到了catch里面。。。。。。。。。" + e.toString());
                }
                mDownloadInfos.remove(String.valueOf(info.game_id));
                LogUtils.d(TAG, "删除后的下载任务数量：" + mDownloadInfos.size());
            }
            File apkFile = getApkFile(String.valueOf(info.game_id));
            File apkFileTmp = getApkFileTmp(String.valueOf(info.game_id));
            if (apkFile.exists()) {
                apkFile.delete();
                LogUtils.d(TAG, "文件删除" + info.game_name + "------id:" + info.game_id);
            }
            if (apkFileTmp.exists()) {
                apkFileTmp.delete();
                LogUtils.d(TAG, "tmp文件删除" + info.game_name + "------id:" + info.game_id);
            }
            info.btnStatus = 0;
            info.progress = 0;
            notifyDownloadStateChanged(info);
            dbManager.saveOrUpdate(info);
            LogUtils.d(TAG, "删除更新数据库" + info.game_name + "------id:" + info.game_id);

            getNum();
        } catch (DbException e) {
            LogUtils.d(TAG, "文件删除异常" + info.game_name + "------id:" + info.game_id);
            e.printStackTrace();
        }
    }

    /**
     * For example, tag "123" gives <download dir>/123.apk, the name that down, open and delete
     * locate the apk by; install builds the same path by hand.
     */
    public File getApkFile(String tag) {
        return new File(CommonUtils.getDownloadDirectory().getAbsolutePath(), tag + ".apk");
    }

    /**
     * The partial-file name, <download dir>/<tag>.apk.tmp, which delete also removes.
     */
    public File getApkFileTmp(String tag) {
        return new File(CommonUtils.getDownloadDirectory().getAbsolutePath(), tag + ".apk.tmp");
    }

    /**
     * Live cancel handles by game_id. down() fills it and only delete removes entries. The map is
     * static, so every instance shares it.
     */
    private static Map<String, Callback.Cancelable> mDownloadInfos = new HashMap<String, Callback.Cancelable>();

    /**
     * 查找下载数量
     */
    public int getNum() {
        // Counts stored records whose status is 1, 2 or 6 (downloading, paused, waiting), notifies
        // number observers with that count and returns it. A null result counts as 0, and a
        // DbException returns 0 without notifying.
        int a = 0;
        try {
            List<DownInfoBean> downs = dbManager.selector(DownInfoBean.class).where("status", "=", 1).or("status", "=", 2).or("status", "=", 6).findAll();
            if (downs == null) {
                notifyDownloadNumChanged(0);
                return 0;
            } else {
                LogUtils.d(TAG, "downs.size()" + downs.size());
                a = downs.size();
                notifyDownloadNumChanged(a);
                return a;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 外部监听下载状态的观察者的集合
     */
    private static List<DownloadObserver> mDownloadObservers = new LinkedList<>();
    /**
     * Observers of the active-download count, which getNum feeds.
     */
    private static List<DownloadNumObserver> mDownloadNumObservers = new LinkedList<>();

    /**
     * 添加DownloadObserver
     */
    public void addDownloadObserver(DownloadObserver downloadObserver) {
        // A null observer is refused with NullPointerException, and the contains check keeps each
        // observer registered only once.
        if (downloadObserver == null) {
            throw new NullPointerException(
                    "observer == null");
        }

        // Locks on the instance while the lists are static, the same lock the synchronized remove
        // methods take.
        synchronized (this) {
            if (!mDownloadObservers.contains(downloadObserver)) {
                mDownloadObservers.add(downloadObserver);
            }
        }
    }

    /**
     * 添加DownloadNumObserver
     */
    public void addDownloadNumObserver(DownloadNumObserver downloadNumObserver) {
        if (downloadNumObserver == null) {
            throw new NullPointerException(
                    "observer == null");
        }

        synchronized (this) {
            if (!mDownloadNumObservers.contains(downloadNumObserver)) {
                mDownloadNumObservers.add(downloadNumObserver);
            }
        }
    }

    /**
     * 移除某个指定的DownloadObserver
     */
    public synchronized void deleteDownloadObserver(DownloadObserver downloadObserver) {
        mDownloadObservers.remove(downloadObserver);
    }

    /**
     * 移除某个指定的DownloadNumObserver
     */
    public synchronized void deleteDownloadNumObserver(DownloadNumObserver downloadNumObserver) {
        mDownloadNumObservers.remove(downloadNumObserver);
    }

    /**
     * 通知外部数据刷新
     */
    public void notifyDownloadStateChanged(DownInfoBean downInfo) {
        // Observers are called in registration order on the caller's thread, each receiving this
        // manager and the changed bean.
        ListIterator<DownloadObserver> iterator = mDownloadObservers.listIterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadStateChanged(this, downInfo);
        }
    }

    /**
     * Called from getNum with the latest count.
     */
    public void notifyDownloadNumChanged(int num) {
        ListIterator<DownloadNumObserver> iterator = mDownloadNumObservers.listIterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadNumChanged(num);
        }
    }

    /**
     * Binding is not offered, so onBind returns null.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Queries records in status 1 or 6 (downloading or waiting), excluding paused ones, stores the
     * list in downloadingAppList and returns it; any exception returns null. onDestroy uses this
     * list to find the tasks to mark as paused.
     */
    public static List getDownloadingAppList() {
        try {
            downloadingAppList = dbManager.selector(DownInfoBean.class).where("Status", "=", 1).or("Status", "=", 6).findAll();
            return downloadingAppList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the same query as getDownloadingAppList.
     */
    public static List getDownAppList() {
        try {
            downloadingAppList = dbManager.selector(DownInfoBean.class).where("Status", "=", 1).or("Status", "=", 6).findAll();
            return downloadingAppList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Receives the gameDown POST reply; success is only logged, and failure and cancellation are
     * ignored.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String type) {
            if (type.equals("gameDown")) {
                LogUtils.d(TAG, "下载数量更新没有返回值:" + result);
            }
        }

        @Override
        public void onFailure(String data, String type) {
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String type) {
        }
    };


    /**
     * Cancels every registered download, then rewrites each record still in status 1 or 6 to
     * status 2 with speed "0M/s", so nothing stays marked as running after the service stops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 停止所有任务
         */
        if (mDownloadInfos != null) {
            if (mDownloadInfos.size() > 0) {
                for (String key : mDownloadInfos.keySet()) {
                    Callback.Cancelable cancelable = mDownloadInfos.get(key);
                    if (cancelable != null) {
                        cancelable.cancel();
                    }
                }
            }
        }
        /**
         * 将下载中的任务标记为暂停并写回数据库
         */
        List<DownInfoBean> downAppList = getDownloadingAppList();
        if (downAppList != null) {
            if (downAppList.size() > 0) {
                for (int i = 0; i < downAppList.size(); i++) {
                    DownInfoBean down = downAppList.get(i);
                    try {
                        down.download_speed = "0M/s";
                        down.btnStatus = 2;
                        dbManager.saveOrUpdate(down);
                        notifyDownloadStateChanged(down);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


}
