/*
 * Bottom control bar for on-demand video playback: it stays hidden until the player wrapper passed
 * to attach reports a state it shows for, then keeps the play, mute and full-screen buttons, the
 * seek bar and a thin bottom progress strip in step with the player. The wrapper drives it through
 * onPlayStateChanged, onPlayerStateChanged, setProgress and onVisibilityChanged, while taps and
 * seek gestures flow back to the wrapper. The userSeeking flag links the two directions: while a
 * finger is on the seek bar, periodic setProgress calls do not move the thumb. attach must run
 * before any callback, since the handlers that reach the wrapper assume it is set.
 */
package com.galsavel.gameapp.ui.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.galsavel.gameapp.R;

/**
 * 点播底部控制栏
 */

public class MyVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by attach, and null until then.
     */
    public ControlWrapper controlWrapper;

    public ImageView playButton;
    public ImageView fullScreenButton;
    public ImageView muteButton;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    public ProgressBar bottomProgress;
    public TextView totalTime;
    /**
     * When true, the thin bottomProgress strip stands in for bottomContainer whenever the bar is
     * hidden. When false, only the container is toggled.
     */
    public boolean useBottomProgress = true;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns early while
     * it is set.
     */
    public boolean userSeeking;

    public MyVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden; onPlayStateChanged makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        muteButton = findViewById(R.id.iv_mute);
        muteButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        // The mute button starts selected, and onClick flips its selection together with the
        // wrapper's mute flag, so the icon tracks toggles made here rather than reading the
        // player.
        muteButton.setSelected(true);

        // 低版本系统上进度条高度改为自适应
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Subclasses can override this to inflate another layout, but it must still contain every id
     * looked up in the constructor, or findViewById returns null and the listener calls throw.
     */
    public int getLayoutId() {
        return R.layout.view_video_player_control;
    }

    @Override
    public final void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fullscreen) {
            // Resolves the hosting Activity from the view's context, which toggleFullScreen needs.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            controlWrapper.toggleFullScreen(activity);
        } else if (id == R.id.iv_play) {
            controlWrapper.togglePlay();
        } else if (id == R.id.iv_mute) {
            controlWrapper.setMute(!controlWrapper.isMute());
            muteButton.setSelected(!muteButton.isSelected());
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // These are the wrapper's integer play states. -1, 1, 2 and 8 only hide the bar. 0 and 5
        // also clear both progress displays, so a later start begins at zero. 3 shows the bar and
        // starts progress updates. 4, 6 and 7 only update the play button.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                // 隐藏并重置进度
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                playButton.setSelected(true);
                if (useBottomProgress) {
                    // Picks which bottom view is visible from whether the wrapper's controls are
                    // currently showing, so the bar matches the overlay when this state arrives.
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                //开始刷新进度
                controlWrapper.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                // Mirrors isPlaying() directly rather than forcing a value.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
        // States 10 and 11 set the full-screen button's selected state, and other values leave it
        // as is. The cutout padding below is recomputed on every call either way.
        switch (playerState) {
            case 10:
                fullScreenButton.setSelected(false);
                break;
            case 11:
                fullScreenButton.setSelected(true);
                break;
        }

        // 有刘海时按屏幕方向给底部栏留出边距
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Pads the bar by the cutout height on the notch side. Landscape pads the left, reverse
        // landscape pads the right, portrait clears both, and any other requested orientation
        // leaves padding unchanged.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public final void setProgress(int duration, int position) {
        // Skipped while the user drags, so the thumb is not pulled back to the playing position.
        if (userSeeking) return;
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales position to the seek bar range in floating point. For example, position
                // 30000 of duration 120000 with a max of 1000 gives 250. The same value goes to
                // bottomProgress, so both bars must share a max.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                // A zero or negative duration disables dragging and leaves the progress as it was.
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { // 缓冲达到95%以上时按已满显示
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                // A buffer percentage of 0 to 94 becomes percent * 10, so 40% gives 400; this only
                // lines up with the full bar when max is 1000.
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTime != null)
            totalTime.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Locking hides the bottom bar and unlocking shows it, without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (useBottomProgress)
                bottomProgress.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (useBottomProgress) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags go past this point; programmatic setProgress calls also reach this
        // listener, with fromUser false.
        if (!fromUser) {
            return;
        }

        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses both progress updates and the auto-hide timer, so the bar stays still and visible
        // during the drag.
        userSeeking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        // Maps the thumb back to a playback position in long arithmetic before narrowing to int.
        // For example, duration 120000 with progress 500 of 1000 seeks to 60000.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);

        userSeeking = false;
        // Resumes the updates and the auto-hide timer stopped in onStartTrackingTouch.
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

}
