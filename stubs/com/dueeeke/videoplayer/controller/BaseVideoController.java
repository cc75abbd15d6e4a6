/*
 * Stand-in for DKVideoPlayer's BaseVideoController (the view laid over the stand-in VideoView):
 * it holds the control components and passes them the player's state changes; a tap shows or
 * hides the controls.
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
    private ControlWrapper controlWrapper;
    private final List<IControlComponent> components = new ArrayList<>();
    private boolean showing;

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
        controlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(controlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            this.components.add(component);
            if (controlWrapper != null) {
                component.attach(controlWrapper);
            }
            View view = component.getView();
            if (view != null && view.getParent() == null) {
                addView(view, 0);
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true, null);
        }
    }

    public void hide() {
        showing = false;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false, null);
        }
    }

    /** Called by the player on each play state change (VideoView.STATE_*). */
    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED || playState == VideoView.STATE_IDLE) {
            hide();
        }
    }

    /** Called by the player on each player state change (VideoView.PLAYER_*). */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (showing) {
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
