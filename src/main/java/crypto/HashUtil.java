package crypto;

/**
 * The digest OrderHelper.getAesIv runs before Rc4Cipher to derive its hidden AES IV. That value
 * stays hidden, so this refuses; getAesIv then answers its all-zero fallback.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static byte[] hash(byte[] data) {
        throw new UnsupportedOperationException("OrderHelper's hidden IV is not derived");
    }
}
