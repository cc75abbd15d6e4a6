/*
 * Stand-in for DKVideoPlayer's VideoView (a renderer: no video is fetched or decoded on the JVM).
 * It shows a plain black frame with its controller on top and goes through the player's states
 * that the app's views react to: start() -> PREPARING -> PREPARED -> PLAYING; pause()/resume();
 * release() -> IDLE; a start without a URL ends in STATE_ERROR; normal or full screen.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * Nothing here sets STATE_PLAYBACK_COMPLETED, since no media runs to an end, and the library's
     * buffering and abort states are never reported.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private String url;
    private BaseVideoController controller;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private boolean mute;

    private final Runnable prepared = () -> setPlayState(STATE_PREPARED);
    private final Runnable playing = () -> setPlayState(STATE_PLAYING);

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setPlayState(playState);
            controller.setPlayerState(playerState);
        }
    }

    /** Kept for the caller; a plain frame looks the same at every scale type. */
    public void setScreenScaleType(int screenScaleType) {
    }

    public void start() {
        if (playState == STATE_PAUSED) {
            resume();
            return;
        }
        if (playState == STATE_PREPARING || playState == STATE_PREPARED || playState == STATE_PLAYING) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        // With no stream to load, PREPARED and then PLAYING follow on the next two turns of the
        // main loop, where the library waits for its engine.
        post(prepared);
        post(playing);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        removeCallbacks(prepared);
        removeCallbacks(playing);
        setPlayState(STATE_IDLE);
    }

    public void setMute(boolean mute) {
        // Only recorded, since this stub has no audio to silence.
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    public void setFullScreen(boolean fullScreen) {
        playerState = fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL;
        if (controller != null) {
            controller.setPlayerState(playerState);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
