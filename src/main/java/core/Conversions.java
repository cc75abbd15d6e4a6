package core;

import javax.crypto.Cipher;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Unit conversions for CrashLogger: the duration ones hand on to kotlin-stdlib. toIvBytes would
 * turn CrashLogger's hidden 3DES IV text into bytes; that value stays hidden, so it refuses (its
 * callers answer null).
 */
public final class Conversions {

    private Conversions() {
    }

    /** Converts value between units; a result past the long range is clamped (kotlin.time). */
    public static long convertDurationUnitOverflow(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return DurationUnitKt.convertDurationUnitOverflow(value, sourceUnit, targetUnit);
    }

    public static long convertDurationUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return DurationUnitKt.convertDurationUnit(value, sourceUnit, targetUnit);
    }

    public static byte[] toIvBytes(Cipher cipher, String iv) {
        throw new UnsupportedOperationException("CrashLogger's hidden IV is not decoded");
    }
}
