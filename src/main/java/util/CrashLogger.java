/*
 * Static helpers on one class: triple-DES CBC encryption and decryption that return null on any
 * failure, packing of byte chunks behind five-digit length headers, a size-capped crash log file,
 * readers for JVM system properties, a tagged long encoding for durations, and a search for an
 * undispatched coroutine among caller frames. Logging flows from logError, which renders a stack
 * trace, into writeLogLines, which writes only once logFileName and logPrefix are set.
 * packLengthPrefixed sends its own failures down that path. The property readers throw
 * IllegalStateException on bad values rather than falling back to defaults.
 */
package util;

import com.galsavel.gameapp.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import core.Conversions;
import kotlinx.coroutines.DispatchedCoroutine;
import core.EmptyMarker;
import kotlinx.coroutines.UndispatchedCoroutine;
import core.UndispatchedMarker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;


import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import kotlinx.coroutines.internal.Symbol;

import kotlin.time.DurationUnit;


public class CrashLogger {
    /**
     * Destination and line prefix for writeLogLines, shared by every caller. Nothing is written
     * while OtherUtils.isEmpty reports logFileName or logPrefix as empty, so both must be set
     * before logging.
     */
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();
    public static final int[] WHEEL_VIEW_ATTRS = {R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth,
            R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter,
            R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};

    /**
     * The key string's bytes in the platform default charset become the triple-DES key, so a key
     * length the cipher rejects makes init throw and the method return null, as any other failure
     * does.
     */
    public static byte[] desEncrypt(String key, byte[] src, String iv) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivPara = new IvParameterSpec(Conversions.toIvBytes(cipher, iv));
            // Mode 1 is Cipher.ENCRYPT_MODE; the IV bytes come from Conversions.toIvBytes for this
            // cipher.
            cipher.init(1, deskey, ivPara);
            return cipher.doFinal(src);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses desEncrypt with the same key, IV and transformation; a padding failure from a wrong
     * key or damaged input yields null rather than an exception.
     */
    public static byte[] desDecrypt(String key, byte[] value, String iv) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivPara = new IvParameterSpec(Conversions.toIvBytes(cipher, iv));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, deskey, ivPara);
            return cipher.doFinal(value);
        } catch (Exception e) {
            return null;
        }
    }

    // Each chunk is written as a five-digit decimal length followed by its bytes
    public static byte[] packLengthPrefixed(byte[]... args) {
        // Calling with no chunks gives null. Chunks are joined in argument order with nothing
        // between them but their headers.
        byte[] result = null;
        if (args.length == 0) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        DataOutputStream dos = null;
        try {
            bos = new ByteArrayOutputStream();
            dos = new DataOutputStream(bos);
            for (byte[] strBytes : args) {
                int len = strBytes.length;
                // A 3-byte chunk is written as the ASCII digits 00003 followed by its 3 bytes.
                dos.write(String.format(Locale.US, "%05d", len).getBytes());
                dos.write(strBytes);
            }
            dos.flush();
            result = bos.toByteArray();
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {

                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e2) {

                }
            }
        } catch (Exception e3) {
            // A null chunk fails at strBytes.length, is logged here, and the method returns null
            // because result was never assigned.
            logError(e3);
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e4) {

                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e5) {

                }
            }
        } catch (Throwable th) {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e6) {

                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e7) {

                }
            }
            throw th;
        }
        return result;
    }

    /**
     * Builds one line from logPrefix with ", " before each entry: prefix P with lines x and y
     * gives P, x, y plus a newline. The class-level lock keeps concurrent lines from interleaving.
     */
    public static synchronized void writeLogLines(List<String> lines) {
        if (OtherUtils.isEmpty(logFileName) || OtherUtils.isEmpty(logPrefix)) {
            return;
        }
        // Any failure creating the directory or file, or writing to it, is swallowed, so logging
        // never throws to its caller.
        try {
            File directory = new File(logDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The file size is read before writing and added to the line's character count, not
            // its encoded size.
            long lenght = file.length();
            StringBuffer buffer = new StringBuffer();
            buffer.append(logPrefix);
            for (String s : lines) {
                buffer.append(", " + s);
            }
            buffer.append("\n");
            // Append while the file stays within 50 KB, otherwise start it over
            if (((long) buffer.length()) + lenght <= 51200) {
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(buffer.toString());
                    writer.flush();
                }
            } else {
                // Overwriting drops every earlier entry: a 51000-byte file plus a 300-character
                // line exceeds 51200, so the file then holds only the new line.
                try (FileWriter writer2 = new FileWriter(file, false)) {
                    writer2.write(buffer.toString());
                    writer2.flush();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The method already holds the CrashLogger.class monitor, so the inner block re-enters it. A
     * null throwable still writes a line whose only entry is empty.
     */
    public static synchronized void logError(Throwable throwable) {
        synchronized (CrashLogger.class) {
            List<String> infos = new ArrayList<>();
            infos.add(throwable != null ? getStackTrace(throwable) : "");
            writeLogLines(infos);
        }
    }

    /**
     * printStackTrace output includes the message, the frames and any chained causes.
     */
    private static String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Accepts 2 through 36 inclusive, the radix range Character.digit supports; any other value
     * throws IllegalArgumentException.
     */
    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(app.util2.StringHelper.newBuilder("radix ", radix, " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    /**
     * Exact match first. With ignoreCase it compares the upper-case forms, then the lower case of
     * those, because some characters only match after both mappings.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * Character.isSpaceChar adds Unicode space separators such as the no-break space, which
     * Character.isWhitespace alone rejects.
     */
    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Returns defaultValue, unchecked against the range, when the property is unset or unreadable.
     * A set value must parse as a decimal long within minValue..maxValue inclusive, or
     * IllegalStateException is thrown.
     */
    public static final long systemPropLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        long result = defaultValue;
        String value = systemProp(propertyName);
        if (value != null) {
            checkRadix(10);
            int length = value.length();
            Long parsed;
            // Decimal parse accumulated as a negative number; null when the value is not a valid long
            done: {
                invalid: {
                    if (length != 0) {
                        char firstChar = value.charAt(0);
                        // Digits are accumulated as negatives so that Long.MIN_VALUE fits. The
                        // bound is -Long.MAX_VALUE unless a minus sign lowers it to
                        // Long.MIN_VALUE.
                        long limit = -9223372036854775807L;
                        int index;
                        boolean negative;
                        // A first character below '0' must be a sign followed by at least one
                        // digit, so a lone sign or another symbol is invalid; letters reach
                        // Character.digit and fail there.
                        if (firstChar < '0') {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = false;
                            }
                            index = 1;
                        } else {
                            negative = false;
                            index = 0;
                        }
                        long accumulated = 0L;
                        // Equals Long.MIN_VALUE / 36 and serves as a loose first bound. Once
                        // accumulated drops below it, the tight bound limit / 10 is computed once
                        // and checked instead.
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative) {
                                    parsed = accumulated;
                                    break done;
                                }
                                parsed = -accumulated;
                                break done;
                            }
                            int digit = Character.digit((int) value.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (accumulated < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (accumulated < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = accumulated * 10;
                            long digitValue = digit;
                            // Checks for overflow before subtracting. For 9223372036854775807 the
                            // last step has multiplied at -9223372036854775800, which is not below
                            // limit + 7, so it passes; a last digit of 8 falls below limit + 8 and
                            // the value is invalid.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            accumulated = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached for an empty string, a lone or unknown sign, a non-digit character, or
                // overflow.
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '"
                        + value + "'");
            }
            result = parsed;
            if (!(minValue <= result && result <= maxValue)) {
                throw new IllegalStateException("System property '" + propertyName + "' should be in range "
                        + minValue + ".." + maxValue + ", but is '" + result + "'");
            }
        }
        return result;
    }

    /**
     * Returns null when the property is unset or when a SecurityException blocks reading it.
     */
    public static final String systemProp(String propertyName) {
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {}
        return value;
    }

    public static final boolean systemPropBoolean(String propertyName, boolean defaultValue) {
        String value = systemProp(propertyName);
        // Boolean.parseBoolean gives true only for true in any letter case; any other set value
        // gives false, not the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    // Bit 4 of mask selects the default minimum, bit 8 the default maximum
    public static int systemPropInt(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        // The bounds are ints, so any value that passes the range check survives the int cast
        // unchanged. Mask 12 gives the range 1..Integer.MAX_VALUE.
        return (int) systemPropLong(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static long systemPropLong(String propertyName, long defaultValue) {
        // The range 1..Long.MAX_VALUE makes a set value of zero or less throw.
        return systemPropLong(propertyName, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * Packs a duration into one long whose lowest bit tags the unit: 0 means the upper bits hold
     * nanoseconds, 1 means milliseconds.
     */
    public static final long toDuration(int value, DurationUnit unit) {
        long duration;
        // For units up to seconds, any int in nanoseconds stays at most about 2.15e18, inside the
        // 2^62 range the shifted value needs, so no range check is made.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            duration = Conversions.convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS) << 1;
        } else {
            long longValue = value;
            DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
            // Converting this count, just under 2^62 nanoseconds, into unit gives the largest
            // magnitude of that unit still stored in nanoseconds.
            long maxInUnit = Conversions.convertDurationUnitOverflow(4611686018426999999L, nanoseconds, unit);
            if (new LongRange(-maxInUnit, maxInUnit).contains(longValue)) {
                duration = Conversions.convertDurationUnitOverflow(longValue, unit, nanoseconds) << 1;
            } else {
                long millis = Conversions.convertDurationUnit(longValue, unit, DurationUnit.MILLISECONDS);
                // Milliseconds are clamped to plus or minus 2^62 - 1, so the shift and the tag bit
                // cannot overflow a long.
                if (millis < -4611686018427387903L) {
                    millis = -4611686018427387903L;
                } else if (millis > 4611686018427387903L) {
                    millis = 4611686018427387903L;
                }
                // Lowest bit set marks a value stored in milliseconds
                duration = (millis << 1) + 1L;
            }
        }
        return duration;
    }

    /**
     * Works only when continuation is a stack frame and context carries UndispatchedMarker;
     * otherwise it returns null without walking any frames.
     */
    public static final UndispatchedCoroutine updateUndispatchedCompletion(Continuation continuation,
            CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (context.get(UndispatchedMarker.INSTANCE) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        UndispatchedCoroutine completion;
        // Walk up the caller frames until an undispatched coroutine or a dispatched one is found
        while (true) {
            // The walk ends with null at a DispatchedCoroutine or at the end of the caller chain.
            // The starting frame is only checked against DispatchedCoroutine, never matched as the
            // result.
            if (!(frame instanceof DispatchedCoroutine)) {
                frame = frame.getCallerFrame();
                if (frame != null) {
                    if (frame instanceof UndispatchedCoroutine) {
                        completion = (UndispatchedCoroutine) frame;
                        break;
                    }
                    continue;
                }
            }
            completion = null;
            break;
        }
        if (completion != null) {
            // Records context and oldValue on the coroutine that was found, through
            // saveThreadContext.
            completion.saveThreadContext(context, oldValue);
        }
        return completion;
    }
}
