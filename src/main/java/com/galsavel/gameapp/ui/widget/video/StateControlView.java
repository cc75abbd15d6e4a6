package com.galsavel.gameapp.ui.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * A layer of the game trailer's controller that covers the video in some play states only (see
 * shownIn) and starts playback again when tapped.
 */
public abstract class StateControlView extends FrameLayout implements IControlComponent, View.OnClickListener {
    /** Set by attach(); used by a tap to start the video. */
    public ControlWrapper controlWrapper;
    public final TextView message;

    public StateControlView(Context context, String text) {
        super(context);
        setBackgroundColor(Color.parseColor("#66000000"));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    /** Whether this layer shows in the given VideoView.STATE_* value. */
    protected abstract boolean shownIn(int playState);

    @Override
    public void onClick(View v) {
        if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(shownIn(playState) ? VISIBLE : GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
