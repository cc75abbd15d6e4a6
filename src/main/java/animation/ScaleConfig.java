/*
 * Builds a ScaleAnimation whose scales and pivots are fractions of the view's own size. reset()
 * sets a grow from 0 to 1 around the centre. The constructor calls reset(), and the inherited
 * createAnimation calls it again after each build, so values set through from() and to() last for
 * one animation. from() picks the start pivot and which axes grow from zero, to() picks the end
 * pivot, and onCreateAnimation swaps the two ends when reverse is true.
 */
package animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * @description: 缩放动画配置类
 */
public class ScaleConfig extends BaseAnimationConfig<ScaleConfig> {

    static {
        // 水平方向向左边进，向右边出去
        new ScaleConfig() {
            @Override
            public final void reset() {
                super.reset();
                from(Direction.LEFT).to(Direction.RIGHT);
            }
        };

        // 水平方向向右边进，向左边出去
        new ScaleConfig() {
            @Override
            public final void reset() {
                super.reset();
                from(Direction.RIGHT).to(Direction.LEFT);
            }
        };

        // 垂直方向向上边进，下边出去
        new ScaleConfig() {
            @Override
            public final void reset() {
                super.reset();
                from(Direction.TOP).to(Direction.BOTTOM);
            }
        };

        // 垂直方向向下边进，上边出去
        new ScaleConfig() {
            @Override
            public final void reset() {
                super.reset();
                from(Direction.BOTTOM).to(Direction.TOP);
            }
        };
    }


    /**
     * 中心缩放
     */
    public static final ScaleConfig CENTER_SCALE = new ScaleConfig() {
        // Because the constructor and createAnimation both call reset, this override runs at
        // creation and after every build. from(CENTER) matches both centre checks, which sets both
        // pivots to .5 and both start scales to 0.
        @Override
        public final void reset() {
            super.reset();
            Direction center = Direction.CENTER;
            from(center).to(center);
        }
    };

    public float scaleFromX = 0F;
    public float scaleFromY = 0F;
    public float scaleToX = 1F;
    public float scaleToY = 1F;

    public ScaleConfig() {
        reset();
    }

    @Override
    public final Animation onCreateAnimation(boolean reverse) {
        // The order follows ScaleAnimation's arguments: from X, to X, from Y, to Y, pivot X, pivot
        // Y. With the defaults, forward runs 0 to 1 and reverse runs 1 to 0. Reverse also switches
        // to the to-pivot, because ScaleAnimation takes only one pivot per axis.
        float[] args = new float[]{
                reverse ? scaleToX : scaleFromX,
                reverse ? scaleFromX : scaleToX,
                reverse ? scaleToY : scaleFromY,
                reverse ? scaleFromY : scaleToY,
                reverse ? toPivotX : fromPivotX,
                reverse ? toPivotY : fromPivotY,
        };
        Animation scale = new ScaleAnimation(
                args[0],
                args[1],
                args[2],
                args[3],
                Animation.RELATIVE_TO_SELF,
                args[4],
                Animation.RELATIVE_TO_SELF,
                args[5]
        );
        scale.setFillBefore(false);
        scale.setFillAfter(fillAfter); //动画后保持最终状态
        scale.setDuration(duration);//设置动画持续时间
        scale.setInterpolator(interpolator);
        return scale;
    }

    @Override
    public void reset() {
        scaleFromX = 0F;
        scaleFromY = 0F;
        scaleToX = 1F;
        scaleToY = 1F;
        // Pivots go back to the middle, overwriting the zeros the base class writes just before it
        // calls reset.
        fromPivotX = .5F;
        fromPivotY = .5F;
        toPivotX = .5F;
        toPivotY = .5F;
    }

    public final ScaleConfig from(Direction... direction) {
        int directions = 0;
        for (Direction dir : direction)
            directions |= dir.flag;

        // Axes that are not named stay at 1 and do not scale. For example, from(LEFT) alone sets
        // only fromPivotX and scaleFromX to 0 and leaves Y unchanged.
        scaleFromX = scaleFromY = 1F;

        // A match needs the whole horizontal or vertical part of the combined flag, so from(LEFT,
        // TOP) sets both pivots and both start scales to 0, giving a grow out of the top-left
        // corner.
        if (Direction.isDirectionFlag(Direction.LEFT, directions))
            fromPivotX = scaleFromX = 0F;
        if (Direction.isDirectionFlag(Direction.RIGHT, directions)) {
            fromPivotX = 1F;
            scaleFromX = 0F;
        }
        if (Direction.isDirectionFlag(Direction.CENTER_HORIZONTAL, directions)) {
            fromPivotX = .5F;
            scaleFromX = 0F;
        }
        if (Direction.isDirectionFlag(Direction.TOP, directions))
            fromPivotY = scaleFromY = 0F;
        if (Direction.isDirectionFlag(Direction.BOTTOM, directions)) {
            fromPivotY = 1F;
            scaleFromY = 0F;
        }
        if (Direction.isDirectionFlag(Direction.CENTER_VERTICAL, directions)) {
            fromPivotY = .5F;
            scaleFromY = 0F;
        }

        return this;
    }

    public final ScaleConfig to(Direction... direction) {
        int directions = 0;
        for (Direction dir : direction)
            directions |= dir.flag;

        // Unlike from(), this moves only the end pivots, and both end scales go back to 1.
        scaleToX = scaleToY = 1F;

        if (Direction.isDirectionFlag(Direction.LEFT, directions))
            toPivotX = 0F;
        if (Direction.isDirectionFlag(Direction.RIGHT, directions))
            toPivotX = 1F;
        if (Direction.isDirectionFlag(Direction.CENTER_HORIZONTAL, directions))
            toPivotX = .5F;
        if (Direction.isDirectionFlag(Direction.TOP, directions))
            toPivotY = 0F;
        if (Direction.isDirectionFlag(Direction.BOTTOM, directions))
            toPivotY = 1F;
        if (Direction.isDirectionFlag(Direction.CENTER_VERTICAL, directions))
            toPivotY = .5F;

        return this;
    }

    /**
     * Printed as the last argument of the createAnimation log; pivots are left out.
     */
    @Override
    public final String toString() {
        return "ScaleConfig{" +
                "scaleFromX=" + scaleFromX +
                ", scaleFromY=" + scaleFromY +
                ", scaleToX=" + scaleToX +
                ", scaleToY=" + scaleToY +
                '}';
    }
}
