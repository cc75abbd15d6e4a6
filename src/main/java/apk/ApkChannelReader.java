package apk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel data written into a game's APK: an ID-value pair in the APK Signing Block
 * (APK signature scheme v2+) or, for APKs without that block, the zip comment.
 */
public final class ApkChannelReader {

    /**
     * ID of the signing-block pair that holds the channel text.
     */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    static final int EOCD_SIZE = 22;

    static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;

    static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private ApkChannelReader() {
    }

    /**
     * The ID-value pairs of the APK Signing Block (little-endian), or null when the APK has none.
     */
    public static ByteBuffer readSigningBlock(File apk) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long[] block = findSigningBlock(raf);
            if (block == null) {
                return null;
            }
            byte[] pairs = new byte[(int) (block[1] - block[0] - 8 - 24)];
            raf.seek(block[0] + 8);
            raf.readFully(pairs);
            return ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    /**
     * The channel text stored in the pairs, or null when there is none.
     */
    public static String decodeSigningBlock(ByteBuffer pairs) {
        ByteBuffer buffer = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= 12) {
            long length = buffer.getLong();
            if (length < 4 || length > buffer.remaining()) {
                return null;
            }
            int id = buffer.getInt();
            byte[] value = new byte[(int) length - 4];
            buffer.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The zip comment of the APK as UTF-8 text; "" when it has none.
     */
    public static String readComment(File apk) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(raf);
            raf.seek(eocd + 20);
            byte[] comment = new byte[readUnsignedShort(raf)];
            raf.readFully(comment);
            return new String(comment, StandardCharsets.UTF_8);
        }
    }

    /**
     * Offset of the zip's End of Central Directory record.
     */
    public static long findEocd(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        if (length < EOCD_SIZE) {
            throw new IOException("not a zip file");
        }
        long maxComment = Math.min(length - EOCD_SIZE, 0xFFFF);
        for (long commentLength = 0; commentLength <= maxComment; commentLength++) {
            long offset = length - EOCD_SIZE - commentLength;
            raf.seek(offset);
            if (Integer.reverseBytes(raf.readInt()) == 0x06054b50) {
                raf.seek(offset + 20);
                if (readUnsignedShort(raf) == commentLength) {
                    return offset;
                }
            }
        }
        throw new IOException("zip End of Central Directory not found");
    }

    /**
     * Offset of the central directory, as the EOCD record gives it.
     */
    static long readCentralDirectoryOffset(RandomAccessFile raf, long eocd) throws IOException {
        raf.seek(eocd + 16);
        return Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
    }

    /**
     * {start, end} of the APK Signing Block (end = central directory offset), or null.
     */
    static long[] findSigningBlock(RandomAccessFile raf) throws IOException {
        long cdOffset = readCentralDirectoryOffset(raf, findEocd(raf));
        if (cdOffset < 32) {
            return null;
        }
        raf.seek(cdOffset - 24);
        long size = Long.reverseBytes(raf.readLong());
        long magicLo = Long.reverseBytes(raf.readLong());
        long magicHi = Long.reverseBytes(raf.readLong());
        if (magicLo != BLOCK_MAGIC_LO || magicHi != BLOCK_MAGIC_HI) {
            return null;
        }
        long start = cdOffset - size - 8;
        if (size < 24 || start < 0) {
            return null;
        }
        raf.seek(start);
        if (Long.reverseBytes(raf.readLong()) != size) {
            return null;
        }
        return new long[]{start, cdOffset};
    }

    static int readUnsignedShort(RandomAccessFile raf) throws IOException {
        return Short.reverseBytes(raf.readShort()) & 0xFFFF;
    }
}
