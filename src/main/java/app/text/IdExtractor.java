package app.text;

import java.util.function.ToIntFunction;

public final class IdExtractor implements ToIntFunction {
    public static final IdExtractor INSTANCE = new IdExtractor();
    @Override
    public int applyAsInt(Object value) {
        // Casts without a check; any value that is not an AutoLinkItem throws
        // ClassCastException.
        return (((AutoLinkItem) value)).start;
    }
}
