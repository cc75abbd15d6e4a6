package app.text;

import java.util.function.ToIntFunction;

public final class StartExtractor implements ToIntFunction {
    public static final StartExtractor INSTANCE = new StartExtractor();
    @Override
    public int applyAsInt(Object value) {
        // Casts without a check; any value that is not an AutoLinkItem throws
        // ClassCastException.
        return (((AutoLinkItem) value)).start;
    }
}
