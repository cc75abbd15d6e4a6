/*
 * Replacement for ExoPlayer's MediaSource, written from this app's one use
 * (CustomExoMediaPlayer.setDataSource(MediaSource)): only the type; nothing here decodes media.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
