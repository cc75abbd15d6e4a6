/*
 * Stand-in for ExoPlayer's MediaSource, written from this app's one use
 * (CustomExoMediaPlayer.setDataSource(MediaSource)). Part of the video player, a renderer: a plain
 * stand-in that lets the app's code run. Only the type; nothing here decodes media.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
