/*
 * Stand-in for DKVideoPlayer's ControlWrapper, written from MyVodControlView's calls: what a
 * control component may ask of the player (stand-in VideoView) and of its controller. The stand-in
 * plays no media, so it has no duration, position, buffer, progress or fade-out to report or time.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoView player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public boolean isMute() {
        return player.isMute();
    }

    public void setMute(boolean mute) {
        player.setMute(mute);
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    /** Switches between full screen and normal (the activity is not rotated by the stand-in). */
    public void toggleFullScreen(Activity activity) {
        player.setFullScreen(!player.isFullScreen());
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void startFadeOut() {
    }

    public void stopFadeOut() {
    }

    public void startProgress() {
    }

    public void stopProgress() {
    }

    /** The stand-in knows of no display cutout. */
    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }
}
