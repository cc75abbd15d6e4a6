/*
 * Builds random strings of a chosen length from UUID text.
 */
package app.model;

import java.util.UUID;

public final class RandomUtil {
    public static String randomString(int length) {
        StringBuilder buf = new StringBuilder(UUID.randomUUID().toString());
        // Each UUID string is 36 characters, so a length of 40 joins two UUIDs and keeps the first
        // 40 characters.
        while (buf.length() < length) {
            buf.append(UUID.randomUUID().toString());
        }
        return buf.substring(0, length);
    }
}
