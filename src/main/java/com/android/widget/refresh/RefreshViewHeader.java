/*
 * Provides a pull-to-refresh header with an arrow, a progress spinner, a title and a "last
 * updated" line, driven by the refresh framework's callbacks. onInitialized must run first: it
 * builds cacheKey and dateFormat and loads the stored update time from KvStore. The hosting
 * Context's class name is used as the key, so each screen class keeps its own time. onStateChanged
 * swaps the title, arrow and spinner for each state, and onFinish records the current time as the
 * new update time.
 */
package com.android.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.basis.helper.KvStore;
import com.android.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.layout.LayoutProvider;
import layout.ParamsBuilder;
import layout.RefreshHeader;
import app.model.tier.Options;
import app.model.tier.RefreshState;

/**
 * 带动画进度条的顶部视图
 */

public class RefreshViewHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Set to the Context's class name in onInitialized, so two headers hosted by the same Activity
     * class share one stored time.
     */
    public String cacheKey;
    public Date lastUpdateTime;
    public SimpleDateFormat dateFormat;
    public final LoadingView progressView;
    public final AppCompatImageView arrowView;
    public final MaterialTextView titleView;
    public final MaterialTextView updateView;
    public final String loadingText;
    public final String pullingText;
    public final String refreshingText;
    public final String releaseText;
    public final String finishText;

    public RefreshViewHeader(@NonNull Context context) {
        this(context, null);
    }

    public RefreshViewHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshViewHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        pullingText = context.getString(R.string.refresh_header_pulling);
        loadingText = context.getString(R.string.refresh_header_loading);
        releaseText = context.getString(R.string.refresh_header_release);
        finishText = context.getString(R.string.refresh_header_finish);
        refreshingText = context.getString(R.string.refresh_header_refreshing);

        View.inflate(getContext(), R.layout.widget_refresh_header, this);
        titleView = findViewById(R.id.refresh_header_title);
        arrowView = findViewById(R.id.refresh_header_arrow);
        updateView = findViewById(R.id.refresh_header_update);
        progressView = findViewById(R.id.refresh_header_progress);

        updateView.setVisibility(VISIBLE);
        // The layout editor preview shows the refreshing title; at runtime the header starts with
        // the pulling title.
        titleView.setText(isInEditMode() ? refreshingText : pullingText);

        int padding = getResources().getDimensionPixelSize(R.dimen.x40);
        setPaddingRelative(0, padding, 0, padding);
    }

    @Override
    public final void onInitialized(@NonNull ParamsBuilder paramsBuilder, int ruleId, int width) {
        String dateFormatString = getContext().getString(R.string.refresh_header_update);
        cacheKey = getContext().getClass().getName();
        dateFormat = new SimpleDateFormat(dateFormatString, Locale.getDefault());
        // 读取持久化的最后更新时间,没有时使用当前时间
        KvStore kvStore = KvStore.getInstance();
        long time = System.currentTimeMillis();
        try {
            // Checks for the key before decoding; when it is absent, or reading throws, the
            // current time stays in use.
            time = kvStore.getStore().contains(cacheKey) ? kvStore.getStore().decodeLong(cacheKey, time) : time;
        } catch (Exception e) {
            // 读取失败时保留当前时间
        }
        setLastUpdateTime(new Date(time));
    }

    @Override
    public final int onFinish(@NonNull LayoutProvider layoutProvider, boolean success) {
        titleView.setText(finishText);
        // lastUpdateTime is set only once onInitialized has run, which also guards against a null
        // dateFormat.
        if (lastUpdateTime != null) {
            setLastUpdateTime(new Date());
        }
        return 0;
    }

    @Override
    public final void onHorizontalDrag(float ruleId, int width, int height) {
    }

    @Override
    public final void onStartAnimator(@NonNull LayoutProvider layoutProvider, int ruleId, int width) {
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
        switch (newState) {
            // Has no break, so the None state also runs the PullDownToRefresh steps after showing
            // the update line again.
            case None:
                updateView.setVisibility(VISIBLE);
            case PullDownToRefresh:
                titleView.setText(pullingText);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.animate().rotation(0f);
                progressView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseText);
                // The arrow flips to 180 degrees to prompt release, and returns to 0 on pull or
                // reset.
                arrowView.animate().rotation(180f);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(refreshingText);
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                break;
            // The update line is made INVISIBLE here and becomes visible again only on the None
            // state.
            case Loading:
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                updateView.setVisibility(INVISIBLE);
                titleView.setText(loadingText);
                break;
            default:
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(@NonNull int... colors) {
        // The first color tints all four views at once; an empty array is ignored.
        if (colors.length > 0) {
            titleView.setTextColor(colors[0]);
            progressView.setColor(colors[0]);
            updateView.setTextColor(colors[0]);
            arrowView.setImageTintList(ColorStateList.valueOf(colors[0]));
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

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Updates the field and the text, then persists the time in milliseconds, except in the layout
     * editor, where no store write happens.
     */
    private void setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        updateView.setText(dateFormat.format(time));
        if (!isInEditMode()) {
            KvStore.getInstance().getStore().encode(cacheKey, time.getTime());
        }
    }
}
