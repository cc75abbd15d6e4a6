/*
 * Provides a load-more footer for the refresh framework, with a tip text, a LoadingView spinner
 * and two side lines. The framework's callbacks drive it: onStartAnimator and onFinish start and
 * stop the spinner, and onStateChanged sets the tip for each drag state. The loading flag, toggled
 * by setNoMoreData, switches to a "nothing more" look and freezes the tip text until it is
 * cleared. All tip strings are read once from resources in the constructor.
 */
package com.android.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.android.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import app.ui.layout.LayoutProvider;
import layout.ParamsBuilder;
import layout.RefreshFooter;
import app.model.tier.Options;
import app.model.tier.RefreshState;

/**
 * 带动画进度条的底部视图
 */

public class RefreshViewFooter extends RelativeLayout implements RefreshFooter {

    public final View endLine;
    public final View startLine;
    public final LoadingView loadingView;
    public final MaterialTextView tipView;

    /**
     * True after setNoMoreData(true); while set, onStateChanged and onFinish leave tipView's text
     * unchanged.
     */
    public boolean loading = false;
    public String nothingText;
    public final String pullingText;
    public final String releaseText;
    public final String loadingText;
    public final String refreshingText;
    public final String finishText;

    public RefreshViewFooter(Context context) {
        this(context, null);
    }

    public RefreshViewFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshViewFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        pullingText = context.getString(R.string.refresh_footer_pulling);
        releaseText = context.getString(R.string.refresh_footer_release);
        loadingText = context.getString(R.string.refresh_footer_loading);
        refreshingText = context.getString(R.string.refresh_footer_refreshing);
        finishText = context.getString(R.string.refresh_footer_finish);
        nothingText = context.getString(R.string.refresh_footer_nothing);

        // Inflating must come before the findViewById calls, which look the children up inside
        // this layout.
        View.inflate(getContext(), R.layout.widget_refresh_footer, this);
        tipView = findViewById(R.id.refresh_footer_tip);
        loadingView = findViewById(R.id.refresh_footer_loading);
        startLine = findViewById(R.id.refresh_footer_start_line);
        endLine = findViewById(R.id.refresh_footer_end_line);

        // Starts in the same look as the false branch of setNoMoreData.
        startLine.setVisibility(GONE);
        endLine.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);

        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.x40);
        setPaddingRelative(0, padding, 0, padding);
    }

    @Override
    public final void onInitialized(@NonNull ParamsBuilder paramsBuilder, int ruleId, int width) {

    }

    @Override
    public final int onFinish(@NonNull LayoutProvider layoutProvider, boolean success) {
        // The spinner always stops, but the finish text is shown only when the no-more-data look
        // is off; the returned 0 is the framework's delay value.
        loadingView.stopAnimation();
        if (!loading) {
            tipView.setText(finishText);
        }
        return 0;
    }

    @Override
    public final void onHorizontalDrag(float ruleId, int width, int height) {

    }

    @Override
    public final void onStartAnimator(@NonNull LayoutProvider layoutProvider, int ruleId, int width) {
        loadingView.startAnimation();
    }

    @Override
    public final void onReleased(@NonNull LayoutProvider layoutProvider, int ruleId, int width) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public final void onStateChanged(@NonNull LayoutProvider layoutProvider, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Each text change is skipped while loading is true, so the no-more-data message survives
        // drags.
        switch (newState) {
            case PullUpToLoad:
                if (!loading) {
                    tipView.setText(pullingText);
                }
                break;
            case ReleaseToLoad:
                if (!loading) {
                    tipView.setText(releaseText);
                }
                break;
            case Loading:
            case LoadReleased:
                if (!loading) {
                    tipView.setText(loadingText);
                }
                break;
            case Refreshing:
                if (!loading) {
                    tipView.setText(refreshingText);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int maxDragHeight, int maxFooterHeight) {

    }

    @NonNull
    @Override
    public Options getSpinnerStyle() {
        return Options.ZERO;
    }

    @Override
    public void setPrimaryColors(@NonNull int... colors) {
        // Only the first color is used; an empty array changes nothing.
        if (colors.length > 0) {
            tipView.setTextColor(colors[0]);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public final boolean setNoMoreData(boolean hasMore) {
        // Returns true only when the flag actually changes; for example, calling with true twice
        // returns true and then false.
        if (loading != hasMore) {
            // Assigns the new flag and branches on it. The spinner becomes INVISIBLE, keeping its
            // space, while the lines switch between VISIBLE and GONE.
            if (loading = hasMore) {
                tipView.setText(nothingText);
                loadingView.setVisibility(INVISIBLE);
                startLine.setVisibility(VISIBLE);
                endLine.setVisibility(VISIBLE);
            } else {
                tipView.setText(pullingText);
                loadingView.setVisibility(VISIBLE);
                startLine.setVisibility(GONE);
                endLine.setVisibility(GONE);
            }
            return true;
        }
        return false;
    }
}
