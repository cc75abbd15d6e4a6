package com.galsavel.gameapp.ui.widget.video;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Covers the trailer once it has played to the end; a tap plays it again.
 */
public class MyCompleteView extends StateControlView {

    public MyCompleteView(Context context) {
        super(context, "重新播放");
        setVisibility(GONE);
    }

    @Override
    protected boolean shownIn(int playState) {
        return playState == VideoView.STATE_PLAYBACK_COMPLETED;
    }
}
