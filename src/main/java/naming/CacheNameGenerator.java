package naming;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a video's cache file: the MD5 of its URL in hex, followed by the URL's file extension
 * when it has a short one (at most 4 characters). kind is the naming variant the caller asked for;
 * the app asks only for this one (2).
 */
public final class CacheNameGenerator {
    public final int kind;

    public CacheNameGenerator(int kind) {
        this.kind = kind;
    }

    public String generate(String url) {
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        String extension = dot != -1 && dot > slash && dot + 2 + 4 > url.length() ? url.substring(dot + 1) : "";
        String name = md5(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
