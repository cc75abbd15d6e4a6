/*
 * Draws the game detail page's download button and handles its clicks. Each click looks up the
 * manager's record and, by its state, starts, pauses, resumes, installs or opens the app, sending
 * users who are not signed in to the login screen. A failed install resets the label to INIT;
 * otherwise labels change only through setState. Half a second after any click that passes the
 * double-click check, the RedDotListener is called on the UI thread, so setDownloadRedDotListener
 * must run before the first click.
 */
package com.galsavel.gameapp.download.button;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.OrderHelper;
import com.luck.picture.lib.utils.DoubleUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;

import app.ads.CommonUtils;

import callback.RedDotListener;

/**
 * 游戏详情的自定义下载按钮
 */
public class DownloadGameInfoButton extends FrameLayout {
    private View view;
    private TextView down_button;
    private ProgressBar down_progressbar;
    private DownloadState state;
    private DownloadInfo info;
    private final static int FULL = 100;
    private final static int EMPTY = 0;
    private Context context;
    private RedDotListener downloadRedDotListener;

    public DownloadGameInfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadGameInfoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.down_c_bar_layout, this);
        down_button = view.findViewById(R.id.down_button);
        down_progressbar = view.findViewById(R.id.down_progressbar);
        state = DownloadState.INIT;
        // refresh runs before any info is set, so the first label shows no size. setBgColorBlue
        // then fills the bar once, and nothing in this class changes the bar after that.
        refresh();
        setBgColorBlue();
    }

    public static void handleClick(DownloadGameInfoButton downloadlButton, DownloadInfo info, Activity activity, DownloadViewHolder holder, View v) {
        downloadlButton.performClick(info, activity, holder, v);
    }

    /**
     * 根据下载状态处理点击，未登录时跳转登录页
     */
    private void performClick(DownloadInfo info, Activity activity, DownloadViewHolder holder, View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // A null argument keeps the info from an earlier setState or click, but the manager lookup
        // below still receives the null argument.
        if (info != null) {
            this.info = info;
        }

        DownloadInfo downloadInfo = DownloadManager.getDownloadInfo(info);
        if (CommonUtils.isNotEmpty(downloadInfo)) {
            // The package name from the passed info wins when it is non-blank; otherwise the
            // stored record's name is copied into this button's info.
            this.info.packname = (info != null && OrderHelper.isNotBlank(info.packname) ? info.packname : downloadInfo.packname);
            // The record's state string is mapped by enum constant name; a string that matches no
            // DownloadState constant throws IllegalArgumentException.
            DownloadState state = DownloadState.valueOf(downloadInfo.getState());
            switch (state) {
                case INIT:
                    // A non-empty result from AuthUtils.getUser counts as signed in. Otherwise
                    // the login screen opens instead of starting the download.
                    if (CommonUtils.isNotEmpty(AuthUtils.getUser())) {
                        DownloadManager.getInstance().startDownloadApp(activity, info, holder);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVerActivity.class));
                    }
                    break;
                case STARTED:
                case WAITING:
                    // Pause and resume here pass the caller's info, whereas the other two buttons
                    // pass the stored record for these states.
                    DownloadManager.getInstance().stopDownload(info);
                    break;
                case ERROR:
                case STOPPED:
                    DownloadManager.getInstance().startDownloadApp(activity, info, holder);
                    break;
                case FINISHED:
                case WRITE:
                    // A false result resets only this view to INIT and relabels it; the stored
                    // record is not changed here.
                    boolean install = DownloadManager.getInstance().install(info);
                    if (!install) {
                        this.state = DownloadState.INIT;
                        refresh();
                    }
                    break;
                case INSTALLED:
                    DownloadManager.getInstance().open(info);
                    break;
                default:
                    break;
            }
        } else {
            if (CommonUtils.isNotEmpty(AuthUtils.getUser())) {
                DownloadManager.getInstance().startDownloadApp(activity, info, holder);
            } else {
                activity.startActivity(new Intent(activity, LoginVerActivity.class));
            }
            AnalyticsReporter.reportEvent(25, "", info.game_id);
        }

        // A one-shot Timer delays the red dot callback by 500 ms. The task cancels its own timer
        // so the timer thread ends, and runOnUiThread moves the call onto the main thread.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                activity.runOnUiThread(() -> {
                    // GameInfoActivity's listener refreshes its download icon. A null listener
                    // throws here on the UI thread.
                    downloadRedDotListener.onRedDot();
                });
            }
        };
        timer.schedule(task, 500);

    }

    /**
     * 根据当前状态刷新按钮文字
     */
    private void refresh() {
        down_progressbar.setVisibility(View.VISIBLE);
        switch (state) {
            case INIT:
                // Once info is set, the label shows the info's file_size in brackets after the
                // download text.
                if (CommonUtils.isNotEmpty(info)) {
                    down_button.setText("下载(" + info.file_size + ")");
                } else {
                    down_button.setText("下载");
                }
                break;
            case STARTED:
                down_button.setText("下载中...");
                break;
            case WAITING:
                down_button.setText("等待");
                break;
            case STOPPED:
                down_button.setText("继续");
                break;
            case FINISHED:
                down_button.setText("安装");
                break;
            case INSTALLED:
                down_button.setText("打开");
                break;
            case ERROR:
                down_button.setText("重试");
                break;
            case WRITE:
                down_button.setText("解压完成");
                break;
            default:
                break;
        }
    }

    /**
     * Only init calls this, so the bar is full from creation on. setProgress in this class writes
     * a percentage into the label instead of moving the bar.
     */
    private void setBgColorBlue() {
        down_progressbar.setProgress(FULL);
        down_button.setTextColor(Color.parseColor("#ffffff"));
    }

    public void setState(DownloadState state, DownloadInfo info) {
        this.state = state;
        this.info = info;
        refresh();
    }

    public void setState(DownloadState state) {
        this.state = state;
        refresh();
    }

    public void setOnClick(final Activity activity, final DownloadViewHolder holder, final DownloadInfo info) {
        ButtonClickListener lis = new ButtonClickListener(this, info, activity, holder, 0);
        setOnClickListener(lis);
    }

    /**
     * The value is shown as given with a percent sign appended, so "45" shows 45%. The next
     * setState replaces it.
     */
    public void setProgress(String progress) {
        down_button.setText(progress + "%");
    }

    public void setDownloadRedDotListener(RedDotListener downloadRedDotListener) {
        this.downloadRedDotListener = downloadRedDotListener;
    }
}
