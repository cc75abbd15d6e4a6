package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.tier.Options;
import app.model.tier.RefreshState;
import layout.ParamsBuilder;

/**
 * The header or footer of a pull-to-refresh layout, as the layout drives it: it is set up once,
 * told how far it is pulled, when it is released, animated and finished, and of every state
 * change.
 */
public interface LayoutListener {
    @NonNull
    View getView();

    /**
     * How the view moves with the pull; Options.ZERO moves it along.
     */
    @NonNull
    Options getSpinnerStyle();

    void setPrimaryColors(@NonNull int... colors);

    void onInitialized(@NonNull ParamsBuilder paramsBuilder, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull LayoutProvider layoutProvider, int height, int maxDragHeight);

    void onStartAnimator(@NonNull LayoutProvider layoutProvider, int height, int maxDragHeight);

    /**
     * Returns how long (ms) the finished state stays shown before the view closes.
     */
    int onFinish(@NonNull LayoutProvider layoutProvider, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull LayoutProvider layoutProvider, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
