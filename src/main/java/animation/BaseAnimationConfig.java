/*
 * Holds shared animation settings and turns them into an Android Animation through the subclass
 * hook onCreateAnimation. createAnimation logs the settings when AppLog is enabled and asks the
 * subclass to build the animation. It then puts duration, interpolator, fill-after and some pivots
 * back to their defaults and calls reset(). Each build therefore starts from fresh values unless a
 * caller sets them again before the next call.
 */
package animation;

import android.content.res.Resources;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import logutil.AppLog;

/**
 * @description: 基本动画配置类
 */
public abstract class BaseAnimationConfig<T> {

    /**
     * 系统默认动画持续时间
     */
    public static final long DEFAULT_DURATION = Resources.getSystem().getInteger(android.R.integer.config_mediumAnimTime);
    /**
     * One interpolator instance, shared by every config as its default.
     */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public float fromPivotX;
    public float fromPivotY;
    public float toPivotX;
    public float toPivotY;

    public String name = getClass().getSimpleName();

    public AccelerateDecelerateInterpolator interpolator = DEFAULT_INTERPOLATOR;
    public long duration = DEFAULT_DURATION;
    public boolean fillAfter = true;
    public final boolean resetOnApply;
    public final boolean callConfigOnApply;

    public BaseAnimationConfig() {
        resetOnApply = true;
        callConfigOnApply = true;
    }

    public final Animation createAnimation(boolean reverse) {
        if (AppLog.isEnabled()) {
            AppLog.printLog(1,
                    name,
                    "BaseConfig{" +
                            "interpolator=" + (interpolator == null ? "null" : interpolator.getClass().getSimpleName()) +
                            ", duration=" + duration +
                            ", pivotX=" + fromPivotX +
                            ", pivotY=" + fromPivotY +
                            ", fillBefore=" + false +
                            ", fillAfter=" + fillAfter +
                            '}',
                    toString());
        }
        Animation animation = onCreateAnimation(reverse);
        // Defaults are restored only after the animation is built, so a caller's changes affect
        // exactly one build; the no-arg constructor sets both flags true.
        if (resetOnApply) {
            duration = DEFAULT_DURATION;
            interpolator = DEFAULT_INTERPOLATOR;
            fromPivotX = fromPivotY = toPivotY = 0F;
            fillAfter = true;
        }
        // Runs after the base defaults above, so a subclass reset can put its own pivots back over
        // the zeros just written.
        if (callConfigOnApply)
            reset();
        return animation;
    }

    /**
     * Subclasses build from the current fields; reverse asks for the animation to run from its end
     * state back to its start state.
     */
    public abstract Animation onCreateAnimation(boolean reverse);

    public void reset() {
    }
}
