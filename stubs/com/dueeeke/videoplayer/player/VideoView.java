/*
 * Stand-in for DKVideoPlayer's VideoView (a renderer: no video is fetched or decoded on the JVM).
 * It shows a plain black frame with its controller on top and goes through the player's states as
 * the real one does: start() -> PREPARING -> PREPARED -> PLAYING; pause()/resume(); each URL
 * plays as a one-second blank clip, after which it is PLAYBACK_COMPLETED; release() -> IDLE. A
 * start without a URL ends in STATE_ERROR.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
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
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Length of the blank clip the stand-in plays for any URL. */
    private static final long CLIP_MS = 1000;

    private String url;
    private BaseVideoController controller;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private int screenScaleType;
    private boolean mute;
    private long position;
    private long playingSince;

    private final Runnable prepared = () -> setPlayState(STATE_PREPARED);
    private final Runnable playing = this::play;
    private final Runnable completed = () -> {
        position = CLIP_MS;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    };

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
        this.screenScaleType = screenScaleType;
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
        position = 0;
        setPlayState(STATE_PREPARING);
        post(prepared);
        post(playing);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            position = getCurrentPosition();
            removeCallbacks(completed);
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            play();
        }
    }

    public void release() {
        removeCallbacks(prepared);
        removeCallbacks(playing);
        removeCallbacks(completed);
        position = 0;
        setPlayState(STATE_IDLE);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public long getDuration() {
        return playState == STATE_IDLE || playState == STATE_ERROR || playState == STATE_PREPARING ? 0 : CLIP_MS;
    }

    public long getCurrentPosition() {
        if (playState == STATE_PLAYING) {
            return Math.min(CLIP_MS, position + SystemClock.uptimeMillis() - playingSince);
        }
        return position;
    }

    /** The stand-in reports nothing buffered beyond what has played. */
    public int getBufferedPercentage() {
        return (int) (getCurrentPosition() * 100 / CLIP_MS);
    }

    public void seekTo(long target) {
        boolean wasPlaying = playState == STATE_PLAYING;
        if (wasPlaying) {
            removeCallbacks(completed);
        }
        position = Math.max(0, Math.min(CLIP_MS, target));
        if (wasPlaying) {
            play();
        }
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

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
        postDelayed(completed, CLIP_MS - position);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
