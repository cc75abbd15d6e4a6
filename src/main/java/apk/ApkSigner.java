/*
 * Rewrites the APK Signing Block in place with the channel pair added or replaced. It then moves
 * the central directory and the EOCD behind the new block and corrects the directory offset the
 * EOCD holds. The block and the EOCD are found with ApkChannelReader's own search, so both classes
 * read one layout: size, pairs, size, then two magic longs, all little-endian.
 */
package apk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the channel text into a downloaded APK's Signing Block, as the pair
 * ApkChannelReader.CHANNEL_BLOCK_ID (replacing an earlier one). The block is outside what the v2
 * signature covers, so the APK stays installable.
 */
public final class ApkSigner {

    private ApkSigner() {
    }

    public static void sign(File apk, String content) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
            long[] block = ApkChannelReader.findSigningBlock(raf);
            if (block == null) {
                throw new IOException("no APK Signing Block");
            }
            // The block is an 8-byte size, the pairs, another 8-byte size and 16 bytes of magic,
            // so the pairs are what lies between.
            byte[] pairBytes = new byte[(int) (block[1] - block[0] - 8 - 24)];
            raf.seek(block[0] + 8);
            raf.readFully(pairBytes);
            // Insertion order keeps the pairs in place; a repeated ID keeps its first position
            // with its last value, and the channel pair replaces an old one there or goes last.
            Map<Integer, byte[]> pairs = new LinkedHashMap<>();
            ByteBuffer in = ByteBuffer.wrap(pairBytes).order(ByteOrder.LITTLE_ENDIAN);
            // Fewer than 12 trailing bytes cannot hold a pair header and are dropped from the
            // rewritten block.
            while (in.remaining() >= 12) {
                long length = in.getLong();
                if (length < 4 || length > in.remaining()) {
                    throw new IOException("corrupt APK Signing Block");
                }
                int id = in.getInt();
                byte[] value = new byte[(int) length - 4];
                in.get(value);
                pairs.put(id, value);
            }
            pairs.put(ApkChannelReader.CHANNEL_BLOCK_ID, content.getBytes(StandardCharsets.UTF_8));

            int pairsLength = 0;
            for (byte[] value : pairs.values()) {
                pairsLength += 12 + value.length;
            }
            // For example, one pair with a 10-byte value gives pairsLength 22, size 22 + 8 + 16 =
            // 46, and a 54-byte buffer once the leading size field is counted.
            long size = pairsLength + 8 + 16;
            ByteBuffer out = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            out.putLong(size);
            for (Map.Entry<Integer, byte[]> pair : pairs.entrySet()) {
                out.putLong(4 + pair.getValue().length);
                out.putInt(pair.getKey());
                out.put(pair.getValue());
            }
            out.putLong(size);
            out.putLong(ApkChannelReader.BLOCK_MAGIC_LO);
            out.putLong(ApkChannelReader.BLOCK_MAGIC_HI);

            // central directory and EOCD follow the block; the EOCD's directory offset moves with it
            byte[] tail = new byte[(int) (raf.length() - block[1])];
            raf.seek(block[1]);
            raf.readFully(tail);
            long newCdOffset = block[0] + out.capacity();
            ByteBuffer tailBuffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            // Nothing has been written yet, so the EOCD's file offset minus the old directory
            // start gives its place inside tail.
            long eocdInTail = ApkChannelReader.findEocd(raf) - block[1];
            tailBuffer.putInt((int) eocdInTail + 16, (int) newCdOffset);

            raf.seek(block[0]);
            raf.write(out.array());
            raf.write(tail);
            // This cuts off the leftover bytes when the new block is shorter than the old one.
            raf.setLength(newCdOffset + tail.length);
        }
    }
}
