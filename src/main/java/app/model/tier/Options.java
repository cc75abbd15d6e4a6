/*
 * Builds a fixed table of five Options constants, each with an enabled flag and a selected flag.
 * VALUES holds them in index order 0 to 4: only index 2 is disabled and only index 1 is selected.
 */
package app.model.tier;

public final class Options {
    /**
     * ZERO's initializer runs before the static block below, so it is already set when VALUES
     * copies it.
     */
    public static final Options ZERO = new Options(0, true, false);
    public static final Options TWO;
    public static final Options THREE;
    public static final Options FOUR;

    public static final Options[] VALUES;

    public final boolean enabled;

    public final boolean selected;

    static {
        Options one = new Options(1, true, true);
        TWO = new Options(2, false, false);
        THREE = new Options(3, true, false);
        FOUR = new Options(4, true, false);
        VALUES = new Options[] {
                ZERO, one, TWO, THREE, FOUR
        };
    }

    public Options(int index, boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.selected = selected;
    }
}
