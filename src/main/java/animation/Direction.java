/*
 * Maps directions to Android Gravity bits. isDirectionFlag is true when the horizontal or vertical
 * part of a combined flag equals a direction's bits, so CENTER, which sets both centre bits,
 * matches CENTER_HORIZONTAL and CENTER_VERTICAL.
 */
package animation;

import android.view.Gravity;

/**
 * 方向
 */
public enum Direction {

    IDLE(0),
    LEFT(Gravity.LEFT),
    TOP(Gravity.TOP),
    RIGHT(Gravity.RIGHT),
    BOTTOM(Gravity.BOTTOM),
    CENTER(Gravity.CENTER),
    CENTER_HORIZONTAL(Gravity.CENTER_HORIZONTAL),
    CENTER_VERTICAL(Gravity.CENTER_VERTICAL);

    public final int flag;

    Direction(int flag) {
        this.flag = flag;
    }

    public static boolean isDirectionFlag(Direction direction, int flag) {
        return ((flag & Gravity.HORIZONTAL_GRAVITY_MASK) == direction.flag) || ((flag & Gravity.VERTICAL_GRAVITY_MASK) == direction.flag);
    }
}
