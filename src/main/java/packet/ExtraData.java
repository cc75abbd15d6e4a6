/*
 * Mutable holder for a byte payload; SealedPacket.build replaces it with an empty array before
 * using it.
 */
package packet;

/**
 * 附带数据的实体类
 *
 */

public final class ExtraData {
    public byte[] payload;
}
