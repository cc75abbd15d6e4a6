package com.galsavel.gameapp.ui.widget.video;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Covers the trailer when it cannot be played; a tap tries again.
 */
public class MyErrorView extends StateControlView {

    public MyErrorView(Context context) {
        super(context, "视频加载失败，点击重试");
        setVisibility(GONE);
    }

    @Override
    protected boolean shownIn(int playState) {
        return playState == VideoView.STATE_ERROR;
    }
}
