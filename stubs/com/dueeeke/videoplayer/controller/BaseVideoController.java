/*
 * Stand-in for DKVideoPlayer's BaseVideoController (the view laid over the stand-in VideoView):
 * it holds the control components, passes them the player's state changes and, while progress is
 * on, the position once a second; a tap shows it and it hides again after 4 s.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    private static final int FADE_OUT_MS = 4000;
    private static final int PROGRESS_MS = 1000;

    protected ControlWrapper mControlWrapper;
    protected VideoView mPlayer;
    protected final List<IControlComponent> mControlComponents = new ArrayList<>();
    protected boolean mShowing;

    private final Runnable fadeOut = this::hide;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            int duration = (int) mPlayer.getDuration();
            int position = (int) mPlayer.getCurrentPosition();
            for (IControlComponent component : mControlComponents) {
                component.setProgress(duration, position);
            }
            if (mPlayer.isPlaying()) {
                postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** A layout of the controller's own, inflated into it; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView player) {
        mPlayer = player;
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mControlComponents.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            View view = component.getView();
            if (view != null && view.getParent() == null) {
                addView(view, 0);
            }
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        mShowing = true;
        for (IControlComponent component : mControlComponents) {
            component.onVisibilityChanged(true, null);
        }
        startFadeOut();
    }

    public void hide() {
        stopFadeOut();
        mShowing = false;
        for (IControlComponent component : mControlComponents) {
            component.onVisibilityChanged(false, null);
        }
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(fadeOut, FADE_OUT_MS);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    public void startProgress() {
        removeCallbacks(progressTick);
        post(progressTick);
    }

    public void stopProgress() {
        removeCallbacks(progressTick);
    }

    /** The stand-in knows of no display cutout. */
    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }

    /** Called by the player on each play state change (VideoView.STATE_*). */
    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED || playState == VideoView.STATE_IDLE) {
            stopProgress();
            hide();
        }
    }

    /** Called by the player on each player state change (VideoView.PLAYER_*). */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : mControlComponents) {
            component.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mShowing) {
                hide();
            } else {
                show();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
