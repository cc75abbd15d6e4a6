package deviceid;

/**
 * The Base64 step VKeyIdHelper runs on its hidden strings (its IV and a class name). Those values
 * stay hidden, so this refuses; VKeyIdHelper's callers then answer null.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("VKeyIdHelper's hidden values are not decoded");
    }
}
