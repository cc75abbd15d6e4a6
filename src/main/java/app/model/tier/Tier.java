package app.model.tier;

/**
 * A level from 0 to 10 with an exclusive flag. Odd levels 1–9 are exclusive and even ones are not.
 * VALUES holds level 10 twice, at index 10 non-exclusive and at index 11 exclusive.
 */
public final class Tier {
    public static final Tier ZERO = new Tier(0, false);
    public static final Tier TWO;
    public static final Tier FOUR;
    public static final Tier SIX;
    public static final Tier NINE;

    public static final Tier[] VALUES;

    public final int level;
    public final boolean exclusive;

    static {
        Tier one = new Tier(1, true);
        TWO = new Tier(2, false);
        Tier three = new Tier(3, true);
        FOUR = new Tier(4, false);
        Tier five = new Tier(5, true);
        SIX = new Tier(6, false);
        Tier seven = new Tier(7, true);
        Tier eight = new Tier(8, false);
        NINE = new Tier(9, true);
        VALUES = new Tier[] {
                ZERO, one, TWO, three, FOUR, five, SIX, seven, eight, NINE,
                new Tier(10, false), new Tier(10, true)
        };
    }

    public Tier(int level, boolean exclusive) {
        this.level = level;
        this.exclusive = exclusive;
    }

    /**
     * True when this level is below the other one, or equal to it and this tier is
     * not exclusive ({@link #NINE} counts as not exclusive).
     */
    public boolean includes(Tier other) {
        int otherLevel = other.level;
        // The NINE test compares identity, so only the shared constant gets the exception.
        // Examples: TWO.includes(TWO) is true, VALUES[1].includes(VALUES[1]) is false,
        // NINE.includes(NINE) is true.
        return level < otherLevel || ((!exclusive || NINE == this) && level == otherLevel);
    }
}
