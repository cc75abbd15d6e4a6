/*
 * Stand-in for DKVideoPlayer's ExoMediaPlayer (the ExoPlayer-backed player), written from this
 * app's one subclass (CustomExoMediaPlayer): it holds the media source set on it and decodes
 * nothing.
 */
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class ExoMediaPlayer {
    protected MediaSource mMediaSource;

    public ExoMediaPlayer(Context context) {
    }
}
