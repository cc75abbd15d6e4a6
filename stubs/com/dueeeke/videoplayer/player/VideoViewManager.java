/*
 * Stand-in for DKVideoPlayer's VideoViewManager: keeps the global VideoViewConfig (the stand-in VideoView has no
 * setting that depends on it).
 */
package com.dueeeke.videoplayer.player;

public final class VideoViewManager {
    private static VideoViewConfig config;

    private VideoViewManager() {
    }

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }
}
