/*
 * Defines a progress-bar download button whose label and bar fill follow a DownloadState, plus a
 * static click handler that starts or stops a download by the state the DownloadManager reports.
 * Callers push state with setState and progress with setProgress. Each setState call runs refresh,
 * which rewrites the label and resets the bar to 0 or 100. The state the click handler acts on
 * comes from the manager's stored record, never from this view's state field.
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

import listener.AdapterClickListener;

import app.ads.CommonUtils;

/**
 * 自定义下载按钮
 */
public class DownloadButton extends FrameLayout {
    private View view;
    private TextView down_button;
    private ProgressBar down_progressbar;
    private DownloadState state;
    private DownloadInfo info;
    /**
     * These are the progress values refresh writes: the bar is empty while a download runs or
     * waits, and full for every other handled state.
     */
    private final static int FULL = 100;
    private final static int EMPTY = 0;
    private Context context;

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.down_c_bar_layout, this);
        down_button = view.findViewById(R.id.down_button);
        down_progressbar = view.findViewById(R.id.down_progressbar);
        // Starting at INIT makes a new button read as a download prompt with a full bar until a
        // caller sets another state.
        state = DownloadState.INIT;
        refresh();
    }

    /**
     * Because this is static, it never changes a button's label; the label moves only through
     * setState.
     */
    public static void handleClick(DownloadInfo info, Context context, DownloadViewHolder holder, View v) {
        performClick(info, context, holder, v);
    }

    /**
     * 根据下载状态处理点击
     */
    private static void performClick(DownloadInfo info, Context context, DownloadViewHolder holder, View v) {
        // A click too close to the previous one, as judged by DoubleUtils, is dropped before any
        // download call.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // The manager's stored record, if any, decides the action. With no record, the click
        // always starts a new download from the passed info.
        DownloadInfo downloadInfo = DownloadManager.getDownloadInfo(info);
        if (CommonUtils.isNotEmpty(downloadInfo)) {
            DownloadState state = DownloadState.valueOf(downloadInfo.getState());
            switch (state) {
                case INIT:
                    DownloadManager.getInstance().startDownloadApp(context, info, holder);
                    break;
                case STARTED:
                case WAITING:
                    DownloadManager.getInstance().stopDownload(downloadInfo);
                    break;
                case ERROR:
                case STOPPED:
                    DownloadManager.getInstance().startDownloadApp(context, downloadInfo, holder);
                    break;
                // FINISHED, INSTALLED, WRITE and any other state land here, so a click in those
                // states does nothing for this button.
                default:
                    break;
            }
        } else {
            DownloadManager.getInstance().startDownloadApp(context, info, holder);
        }
    }

    /**
     * 根据当前状态刷新按钮文字和颜色
     */
    private void refresh() {
        down_progressbar.setVisibility(View.VISIBLE);
        switch (state) {
            case INIT:
                down_button.setText("下载");
                setBgColorBlue();
                break;
            case STARTED:
                setBgColorWhite();
                down_button.setText("暂停");
                break;
            case WAITING:
                down_button.setText("等待");
                setBgColorWhite();
                break;
            case STOPPED:
                setBgColorBlue();
                down_button.setText("继续");
                break;
            case FINISHED:
                setBgColorBlue();
                down_button.setText("安装");
                break;
            case INSTALLED:
                down_button.setText("打开");
                setBgColorBlue();
                break;
            case ERROR:
                setBgColorBlue();
                down_button.setText("重试");
                break;
            case WRITE:
                setBgColorBlue();
                down_button.setText("解压");
                break;
            default:
                break;
        }
    }

    private void setBgColorBlue() {
        down_progressbar.setProgress(FULL);
        down_button.setTextColor(Color.parseColor("#FFFFFF"));
    }

    private void setBgColorWhite() {
        down_progressbar.setProgress(EMPTY);
        down_button.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Storing info has no effect on the label, since this button's refresh reads only state.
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

    /**
     * Unlike the other two buttons, this wires an AdapterClickListener with kind 2 rather than a
     * ButtonClickListener.
     */
    public void setOnClick(final Context context, final DownloadViewHolder holder, final DownloadInfo info) {
        AdapterClickListener lis = new AdapterClickListener(info, context, holder, 2);
        setOnClickListener(lis);
    }

    /**
     * This moves only the bar and leaves the state label unchanged. The next refresh overwrites
     * the value with 0 or 100.
     */
    public void setProgress(int progress) {
        down_progressbar.setProgress(progress);
    }

}
