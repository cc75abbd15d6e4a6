/*
 * Builds a static int table once, at class load, putting 1, 2 and 3 at the slots
 * ArrayUtils.decrementNonZero gives for 1, 2 and 3; each store is wrapped so a NoSuchFieldError
 * skips only that entry.
 */
package com.galsavel.gameapp.ui.fragment.home;

import app.util.array.ArrayUtils;

public final class TabTypeMap {
    public static final int[] indexMap;

    static {
        // The length comes from the array ArrayUtils.copyOf(4) returns; slots not written below
        // keep Java's default 0.
        int[] iArr = new int[ArrayUtils.copyOf(4).length];
        indexMap = iArr;
        try {
            iArr[ArrayUtils.decrementNonZero(1)] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ArrayUtils.decrementNonZero(2)] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ArrayUtils.decrementNonZero(3)] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
