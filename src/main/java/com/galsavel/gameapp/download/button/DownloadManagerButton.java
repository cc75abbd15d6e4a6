/*
 * Draws the download manager list's button and acts on its clicks by the state in the manager's
 * stored record: starting, pausing, resuming, installing or opening the app. The label is set
 * through setState or setProgress, while the bar is filled once at creation and stays full. Clicks
 * reach performClick through ButtonClickListener with kind 1, and a failed install resets this
 * view to INIT.
 */
package com.galsavel.gameapp.download.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luck.picture.lib.utils.DoubleUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;
import com.galsavel.gameapp.download.manager.DownloadManager;

import app.ads.CommonUtils;

/**
 * 下载管理的自定义下载按钮
 */
public class DownloadManagerButton extends FrameLayout {
    private View view;
    private TextView down_button;
    private ProgressBar down_progressbar;
    private DownloadState state;
    private DownloadInfo info;
    private final static int FULL = 100;
    private final static int EMPTY = 0;
    private Context context;

    public DownloadManagerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadManagerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // This inflates down_m_bar_layout, a different layout from the other two buttons, which
        // share down_c_bar_layout.
        view = LayoutInflater.from(context).inflate(R.layout.down_m_bar_layout, this);
        down_button = view.findViewById(R.id.down_button);
        down_progressbar = view.findViewById(R.id.down_progressbar);
        state = DownloadState.INIT;
        refresh();
        setBgColorBlue();
    }

    /**
     * Static entry for ButtonClickListener. It forwards to the given button so that a failed
     * install can relabel that button.
     */
    public static void handleClick(DownloadManagerButton downloadlButton, DownloadInfo info, Context context, DownloadViewHolder holder, View v) {
        downloadlButton.performClick(info, context, holder, v);
    }

    /**
     * 根据下载状态处理点击
     */
    private void performClick(DownloadInfo info, Context context, DownloadViewHolder holder, View v) {
        // Rapid repeat clicks, as judged by DoubleUtils, return before any manager call or
        // relabel.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // With no stored record, the click starts a download from the passed info. With a record,
        // the record's state picks the action below.
        DownloadInfo downloadInfo = DownloadManager.getDownloadInfo(info);
        if (CommonUtils.isNotEmpty(downloadInfo)) {
            DownloadState state = DownloadState.valueOf(downloadInfo.getState());
            switch (state) {
                case INIT:
                    DownloadManager.getInstance().startDownloadApp(context, info, holder);
                    break;
                case WAITING:
                case STARTED:
                    // Pause and resume pass the stored record, while start, install and open pass
                    // the caller's info.
                    DownloadManager.getInstance().stopDownload(downloadInfo);
                    break;
                case ERROR:
                case STOPPED:
                    DownloadManager.getInstance().startDownloadApp(context, downloadInfo, holder);
                    break;
                case FINISHED:
                case WRITE:
                    // A false result relabels this view as INIT without changing the record, so
                    // the next click still acts on the record's state.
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
            DownloadManager.getInstance().startDownloadApp(context, info, holder);
        }
    }

    /**
     * 根据当前状态刷新按钮文字
     */
    private void refresh() {
        // Only visibility and label change here; nothing in this class moves the bar after init.
        down_progressbar.setVisibility(View.VISIBLE);
        switch (state) {
            case INIT:
                down_button.setText("下载");
                break;
            case STARTED:
                down_button.setText("暂停");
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
                down_button.setText("解压");
                break;
            default:
                break;
        }
    }

    private void setBgColorBlue() {
        down_progressbar.setProgress(FULL);
        down_button.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * The stored info is never read by refresh or the click handler, which both use their own
     * inputs.
     */
    public void setState(DownloadState state, DownloadInfo info) {
        this.state = state;
        this.info = info;
        refresh();
    }

    public void setState(DownloadState state) {
        this.state = state;
        refresh();
    }

    public void setOnClick(final Context context, final DownloadViewHolder holder, final DownloadInfo info) {
        ButtonClickListener lis = new ButtonClickListener(this, info, context, holder, 1);
        setOnClickListener(lis);
    }

    /**
     * This replaces the state label with a percentage, so 37 shows 37%, until the next setState
     * call.
     */
    public void setProgress(int progress) {
        down_button.setText(progress + "%");
    }


}
