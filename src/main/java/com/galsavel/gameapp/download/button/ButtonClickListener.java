/*
 * Routes a view click to the static click handler of one of two download button classes, chosen by
 * the int kind fixed at construction. Each button's setOnClick passes itself as the layout, with
 * kind 0 for the game detail button and 1 for the manager button.
 */
package com.galsavel.gameapp.download.button;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;

/**
 * 按类型把点击分发给对应下载按钮的点击处理：0 为游戏详情按钮，其余为下载管理按钮。
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    public final DownloadInfo info;
    public final Context context;
    public final DownloadViewHolder holder;
    public final int kind;

    public ButtonClickListener(FrameLayout result, DownloadInfo info, Context context,
                               DownloadViewHolder holder, int kind) {
        this.kind = kind;
        this.layout = result;
        this.info = info;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 casts both the layout and the context, so the context must be an Activity
                // or this throws ClassCastException.
                DownloadGameInfoButton.handleClick((DownloadGameInfoButton) layout, info, (Activity) context, holder, v);
                break;
            default:
                DownloadManagerButton.handleClick((DownloadManagerButton) layout, info, context, holder, v);
                break;
        }
    }
}
