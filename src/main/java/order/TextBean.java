package order;

/**
 * Mutable holder for a single piece of text, null until it is assigned.
 */
public final class TextBean {
    public String text;
}
