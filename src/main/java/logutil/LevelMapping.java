/*
 * Builds the table that printWithLevel reads as levels[level - 1]. Its size and slot indexes come
 * from ArrayUtils calls, and each slot gets a code from 1 to 5. A NoSuchFieldError skips that
 * store, leaving 0, which printWithLevel logs with Log.i.
 */
package logutil;

import app.util.array.ArrayUtils;

public final class LevelMapping {
    public static final int[] levels = new int[ArrayUtils.copyOf(5).length];
    
    static {
        try {
            levels[ArrayUtils.decrementNonZero(2)] = 1;
        } catch (NoSuchFieldError no) {
        }
        try {
            levels[ArrayUtils.decrementNonZero(4)] = 2;
        } catch (NoSuchFieldError no) {
        }
        try {
            levels[ArrayUtils.decrementNonZero(1)] = 3;
        } catch (NoSuchFieldError no) {
        }
        try {
            levels[ArrayUtils.decrementNonZero(5)] = 4;
        } catch (NoSuchFieldError no) {
        }
        try {
            levels[ArrayUtils.decrementNonZero(3)] = 5;
        } catch (NoSuchFieldError no) {
        }
    }
}
