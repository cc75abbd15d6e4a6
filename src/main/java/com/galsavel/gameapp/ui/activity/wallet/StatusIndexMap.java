/*
 * Builds a static int lookup table once, when the class loads, storing 1, 2 and 3 at slots chosen
 * by ArrayUtils.decrementNonZero. Each store has its own try, so a NoSuchFieldError skips only
 * that one entry.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import app.util.array.ArrayUtils;

public final class StatusIndexMap {
    public static final int[] channelIndexMap = new int[ArrayUtils.copyOf(4).length];

    static {
        try {
            channelIndexMap[ArrayUtils.decrementNonZero(1)] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            channelIndexMap[ArrayUtils.decrementNonZero(2)] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            channelIndexMap[ArrayUtils.decrementNonZero(3)] = 3;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
