/*
 * Keeps one lazily created SecureRandom shared by all callers, and wraps a single byte in an
 * array.
 */
package security;

import java.security.SecureRandom;

public final class RandomUtils {
    public static volatile SecureRandom random;

    static {
        // The resulting array is not kept.
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second check inside the lock keeps concurrent first calls from creating two instances.
     */
    public static SecureRandom getRandom() {
        if (random != null) return random;
        synchronized (RandomUtils.class) {
            if (random == null) random = new SecureRandom();
        }
        return random;
    }

    public static byte[] toByteArray(byte value) {
        return new byte[]{value};
    }

}
