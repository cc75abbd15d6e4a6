/*
 * Converts between byte arrays and Base64 text, using two lookup tables that the static
 * initializer fills once. encode takes the input three bytes at a time and turns each group into
 * four characters, then pads a final one- or two-byte tail with '='. decode removes spaces, tabs,
 * CR and LF, and requires the remaining character count to be a multiple of four. It decodes every
 * quartet but the last in a loop and handles the last one separately, because only that quartet
 * may end in padding. Both methods return null for null input, and decode returns null instead of
 * throwing for text it cannot decode.
 */
package app.codec;

/**
 * Base64 encoder and decoder using the standard alphabet with '=' padding.
 */
public final class Base64Codec {
    /**
     * Indexed by ASCII code; each entry holds the character's 6-bit value, or -1 for characters
     * outside the alphabet. The table has only 128 entries, so a caller must check ch < 128 before
     * indexing it, as isBase64Char does.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    /**
     * Maps each 6-bit value 0..63 to its character; it is the inverse of DECODE_TABLE.
     */
    public static final char[] ENCODE_TABLE = new char[64];

    public static boolean isBase64Char(char ch) {
        // The range test runs first, so a char of 128 or above returns false instead of indexing
        // past the table. '=' stays at -1, so padding never counts as an alphabet character.
        return ch < 128 && DECODE_TABLE[ch] != -1;
    }

    public static boolean isPadChar(char ch) {
        return ch == '=';
    }

    static {
        byte digit = 0;
        for (int i = 0; i < 128; i++) {
            // Every code starts out invalid, so only the ranges set below will decode.
            DECODE_TABLE[i] = -1;
        }
        // ASCII 65..90 ('A'..'Z') map to 0..25; for example, 'C' (67) maps to 2.
        for (int i = 90; i >= 65; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        // 'a'..'z' map to 26..51, '0'..'9' map to 52..61 in the next loop, and '+' (43) and '/'
        // (47) map to 62 and 63.
        for (int i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }
        for (int i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }
        byte[] decodeTable = DECODE_TABLE;
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        int j = 0;
        for (int i = 26; i <= 51; i++) {
            ENCODE_TABLE[i] = (char) (j + 97);
            j++;
        }
        for (int m = 52; m <= 61; m++) {
            ENCODE_TABLE[m] = (char) (digit + 48);
            digit = (byte) (digit + 1);
        }
        char[] encodeTable = ENCODE_TABLE;
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        int bitCount = data.length * 8;
        if (bitCount == 0) {
            return "";
        }
        int remainderBits = bitCount % 24;
        int groupCount = bitCount / 24;
        // The remainder can only be 0, 8 or 16. For example, 4 bytes give 32 bits: one full group
        // plus 8 bits, so (1 + 1) * 4 = 8 output chars.
        char[] out = new char[(remainderBits != 0 ? groupCount + 1 : groupCount) * 4];
        int group = 0;
        int in = 0;
        int outIndex = 0;
        while (group < groupCount) {
            byte first = data[in++];
            byte second = data[in++];
            byte third = data[in++];
            // Bit layout: the top 6 bits of first form char 1; the low 2 bits of first plus the
            // high 4 of second form char 2; the low 4 of second plus the top 2 of third form char
            // 3; the low 6 of third form char 4.
            byte secondLow = (byte) (second & 0xf);
            byte firstLow = (byte) (first & 3);
            // Shifts of negative bytes are sign-extended, so the extra high bits are cleared again
            int firstShifted = first >> 2;
            // For first = 0xFF (-1), -1 >> 2 is still -1. XOR with 0xC0 leaves the low byte 0x3F,
            // so the cast gives index 63.
            if ((first & ~0x7f) != 0) {
                firstShifted ^= 0xc0;
            }
            byte firstHigh = (byte) firstShifted;
            int secondShifted = second >> 4;
            if ((second & ~0x7f) != 0) {
                secondShifted ^= 0xf0;
            }
            byte secondHigh = (byte) secondShifted;
            // ^ binds more loosely than >>, so this computes (third >> 6) ^ 0xFC. For third = -1
            // the low byte is 3.
            byte thirdHigh = (byte) ((third & ~0x7f) == 0 ? third >> 6 : third >> 6 ^ 0xfc);
            out[outIndex++] = ENCODE_TABLE[firstHigh];
            out[outIndex++] = ENCODE_TABLE[firstLow << 4 | secondHigh];
            out[outIndex++] = ENCODE_TABLE[secondLow << 2 | thirdHigh];
            // Masking with 0x3f already gives 0..63 whatever the sign, so no correction is needed
            // here.
            out[outIndex++] = ENCODE_TABLE[third & 0x3f];
            group++;
        }
        // With one leftover byte, its 8 bits fill one char plus the top 2 bits of a second,
        // zero-filled below, followed by two '='.
        if (remainderBits == 8) {
            byte first = data[in];
            byte firstLow = (byte) (first & 3);
            int firstShifted = first >> 2;
            byte firstHigh = (byte) ((first & ~0x7f) != 0 ? firstShifted ^ 0xc0 : firstShifted);
            out[outIndex++] = ENCODE_TABLE[firstHigh];
            out[outIndex++] = ENCODE_TABLE[firstLow << 4];
            out[outIndex] = '=';
            out[outIndex + 1] = '=';
        } else if (remainderBits == 16) {
            byte first = data[in];
            in++;
            byte second = data[in];
            byte secondLow = (byte) (second & 0xf);
            byte firstLow = (byte) (first & 3);
            int firstShifted = first >> 2;
            byte firstHigh = (byte) ((first & ~0x7f) != 0 ? firstShifted ^ 0xc0 : firstShifted);
            int secondShifted = second >> 4;
            byte secondHigh = (byte) ((second & ~0x7f) != 0 ? secondShifted ^ 0xf0 : secondShifted);
            out[outIndex++] = ENCODE_TABLE[firstHigh];
            out[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
            out[outIndex] = ENCODE_TABLE[secondLow << 2];
            out[outIndex + 1] = '=';
        }
        return new String(out);
    }

    public static byte[] decode(String str) {
        byte[] result = null;
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        int length;
        if (chars == null) {
            length = 0;
        } else {
            int total = chars.length;
            length = 0;
            // Drop whitespace in place
            for (int i = 0; i < total; i++) {
                char c = chars[i];
                // Only these four characters are dropped; any other non-alphabet character is kept
                // and later rejected by isBase64Char.
                boolean isWhitespace = c == ' ' || c == '\r' || c == '\n' || c == '\t';
                if (!isWhitespace) {
                    // The write index never passes the read index, so the array can be compacted
                    // in place; entries beyond length are stale and are never read.
                    chars[length] = chars[i];
                    length++;
                }
            }
        }
        // The count is taken after whitespace is removed, so "TW E=" still counts as 4 characters.
        if (length % 4 != 0) {
            return null;
        }
        int quartetCount = length / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (quartetCount == 0) {
            return new byte[0];
        }
        // Room for three bytes per quartet; if the last quartet is padded, the result is copied
        // into a shorter array below.
        byte[] decoded = new byte[quartetCount * 3];
        int quartet = 0;
        int in = 0;
        int out = 0;
        // The loop stops one quartet early, which leaves quartet = quartetCount - 1 and in/out
        // pointing at the last quartet and its output slot. Since '=' is not in the table, padding
        // in any earlier quartet returns null.
        for (; quartet < quartetCount - 1; quartet++) {
            char c1 = chars[in++];
            if (!isBase64Char(c1)) {
                return null;
            }
            char c2 = chars[in++];
            if (!isBase64Char(c2)) {
                return null;
            }
            char c3 = chars[in++];
            if (!isBase64Char(c3)) {
                return null;
            }
            char c4 = chars[in++];
            if (!isBase64Char(c4)) {
                return null;
            }
            byte v1 = DECODE_TABLE[c1];
            byte v2 = DECODE_TABLE[c2];
            byte v3 = DECODE_TABLE[c3];
            byte v4 = DECODE_TABLE[c4];
            // This reverses encode's layout. The byte casts drop bits shifted above bit 7, e.g.
            // the high bits of v1 << 2 and v3 << 6.
            decoded[out++] = (byte) (v1 << 2 | v2 >> 4);
            decoded[out++] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
            decoded[out++] = (byte) (v3 << 6 | v4);
        }
        // The last quartet may carry padding
        char c1 = chars[in++];
        // If c1 or c2 is not an alphabet char, control falls through to the final return with
        // result still null.
        if (isBase64Char(c1)) {
            char c2 = chars[in++];
            if (isBase64Char(c2)) {
                byte v1 = DECODE_TABLE[c1];
                byte v2 = DECODE_TABLE[c2];
                char c3 = chars[in];
                char c4 = chars[in + 1];
                // With no padding in the last quartet, the full three-bytes-per-quartet array is
                // returned.
                if (isBase64Char(c3) && isBase64Char(c4)) {
                    byte v3 = DECODE_TABLE[c3];
                    byte v4 = DECODE_TABLE[c4];
                    decoded[out++] = (byte) (v1 << 2 | v2 >> 4);
                    decoded[out] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
                    decoded[out + 1] = (byte) (v4 | v3 << 6);
                    return decoded;
                }
                if (isPadChar(c3) && isPadChar(c4)) {
                    // In "xx==" only 12 bits are present, giving one byte. The low 4 bits of v2 go
                    // unused and must be zero, otherwise the text is rejected.
                    if ((v2 & 0xf) != 0) {
                        return null;
                    }
                    // copied equals out here, because each earlier quartet wrote exactly three
                    // bytes.
                    int copied = quartet * 3;
                    byte[] shorter = new byte[copied + 1];
                    System.arraycopy(decoded, 0, shorter, 0, copied);
                    shorter[out] = (byte) (v1 << 2 | v2 >> 4);
                    return shorter;
                }
                // "xxx=" carries 18 bits, giving two bytes, and the low 2 bits of v3 must be zero.
                // For "TWE=": v1 = 19, v2 = 22, v3 = 4, so the bytes are (19 << 2) | (22 >> 4) =
                // 77 and (4 >> 2) | (6 << 4) = 97.
                if (isBase64Char(c3) && isPadChar(c4)) {
                    byte v3 = DECODE_TABLE[c3];
                    if ((v3 & 3) != 0) {
                        return null;
                    }
                    int copied = quartet * 3;
                    result = new byte[copied + 2];
                    System.arraycopy(decoded, 0, result, 0, copied);
                    result[out] = (byte) (v1 << 2 | v2 >> 4);
                    result[out + 1] = (byte) (v3 >> 2 & 0xf | (v2 & 0xf) << 4);
                }
            }
        }
        // Any other last-quartet shape, such as '=' before an alphabet char, returns null here;
        // the "xxx=" case returns its two-byte-tail array.
        return result;
    }
}
