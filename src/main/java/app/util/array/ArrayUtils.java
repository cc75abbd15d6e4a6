/*
 * Int helpers that treat zero as invalid, plus copyOf, which returns the first count entries of
 * SEQUENCE.
 */
package app.util.array;

public final class ArrayUtils {
    public static final int[] SEQUENCE = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    public ArrayUtils() {
    }

    public static void checkNotNull(int value, String message) {
        if (value == 0) {
            throw new NullPointerException(message);
        }
    }

    // Turns a one-based value into a zero-based index; zero is rejected.
    public static int decrementNonZero(int value) {
        if (value == 0) {
            // Throwing null raises a NullPointerException, the same type checkNotNull throws for
            // zero.
            throw null;
        } else {
            return value - 1;
        }
    }

    public static int[] copyOf(int count) {
        int[] result = new int[count];
        // count must be between 0 and 17. For example, copyOf(3) gives {1, 2, 3}, while 18 makes
        // arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(SEQUENCE, 0, result, 0, count);
        return result;
    }

}
