/*
 * Extends the ExoMediaPlayer wrapper so a caller can hand it a ready-built MediaSource through the
 * inherited mMediaSource field.
 */
package com.galsavel.gameapp.ui.widget.video;

import android.content.Context;

import com.dueeeke.videoplayer.exo.ExoMediaPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public class CustomExoMediaPlayer extends ExoMediaPlayer {

    public CustomExoMediaPlayer(Context context) {
        super(context);
    }

    /**
     * 直接设置 MediaSource 数据源
     */
    public void setDataSource(MediaSource mediaSource) {
        // Only stores the source; nothing here prepares or plays it.
        mMediaSource = mediaSource;
    }
}
