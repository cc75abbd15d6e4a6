package core;

/**
 * The "empty" sentinel CrashLogger keeps in EMPTY_MARKER: a state compared by identity, holding
 * nothing.
 */
public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
