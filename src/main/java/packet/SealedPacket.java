/*
 * Assembles a binary packet by concatenating fixed fields in a set order into one byte array, then
 * passes that array to the PayManager constructor. The timestamp and the 16-bit key are written
 * low byte first, and random filler bytes come from the shared RandomUtils generator.
 */
package packet;

import app.pay.PayManager;
import security.RandomUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 打包数据
 *
 */

public final class SealedPacket extends PayManager {

    public SealedPacket(byte[] bytes) {
        super(bytes);
    }

    /**
     * Needs timestampText to have at least two characters; a shorter string throws
     * StringIndexOutOfBoundsException.
     */
    public static SealedPacket build(String timestampText, long timestamp, PhotoPicker pick
        , short key,  ExtraData extra) throws UnsupportedEncodingException {
        byte[] version = RandomUtils.toByteArray((byte) 1);
        // Little-endian layout: for example, timestamp 0x0102 gives the bytes 02 01 00 00 00 00 00
        // 00.
        byte[] time = {(byte) timestamp, (byte) (timestamp >> 8), (byte) (timestamp >> 16),
            (byte) (timestamp >> 24), (byte) (timestamp >> 32), (byte) (timestamp >> 40), (byte) (timestamp >> 48),
            (byte) (timestamp >> 56)};
        // Masking with 0xff keeps only the low byte of each UTF-16 char.
        byte[] timeCheck1 = {(byte) (timestampText.charAt(0) & 0xff), (byte) (timestampText.charAt(1) & 0xff)};
        byte[] timeCheck2 = new byte[2];
        RandomUtils.getRandom().nextBytes(timeCheck2);
        // generate() must run first so that keyIndex, keyOffset and keyMap hold values from this
        // call.
        pick.generate();
        byte[] a = RandomUtils.toByteArray(pick.keyIndex);
        byte[] b = RandomUtils.toByteArray(pick.keyOffset);
        byte[] keyMap = pick.keyMap.clone();
        byte[] code = {(byte) key, (byte) (key >> 8)};
        byte[] keyCheck = new byte[2];
        RandomUtils.getRandom().nextBytes(keyCheck);
        // The caller's payload is overwritten, so the length byte is always 0 and the data part is
        // always empty.
        extra.payload = new byte[0];
        byte[] dataLen = RandomUtils.toByteArray((byte) extra.payload.length);
        byte[] data = extra.payload.clone();
        byte[] dataCheck = new byte[4];
        RandomUtils.getRandom().nextBytes(dataCheck);
        byte[][] packetParts = {
            version,
            timeCheck1,
            time,
            timeCheck2,
            a,
            b,
            keyMap,
            code,
            keyCheck,
            dataLen,
            data,
            dataCheck
        };
        int totalLength = 0;
        for (byte[] part : packetParts) {
            totalLength += part.length;
        }
        // The first part is copied with Arrays.copyOf padded to totalLength. Every later part goes
        // in at pos, so the parts sit back to back with no gaps.
        byte[] totalArray = null;
        for (int i = 0, pos = 0; i < packetParts.length; i++) {
            byte[] part = packetParts[i];
            if (totalArray == null) {
                totalArray = Arrays.copyOf(part, totalLength);
                pos = part.length;
            } else {
                System.arraycopy(part, 0, totalArray, pos, part.length);
                pos += part.length;
            }
        }
        return new SealedPacket(totalArray);
    }
}
