package com.galsavel.gameapp.ui.widget.video;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;
import com.galsavel.gameapp.R;

/**
 * Covers the trailer until it plays: its cover picture (R.id.thumb) and a start hint, or a loading
 * hint while it prepares.
 */
public class MyPrepareView extends StateControlView {

    public MyPrepareView(Context context) {
        super(context, "点击播放");
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        message.setText(playState == VideoView.STATE_PREPARING ? "加载中..." : "点击播放");
    }

    @Override
    protected boolean shownIn(int playState) {
        return playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING;
    }
}
